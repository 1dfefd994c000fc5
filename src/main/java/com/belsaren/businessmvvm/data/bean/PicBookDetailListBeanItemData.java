package com.belsaren.businessmvvm.data.bean;

/**
 * One student in a picture book dubbing list: avatar, name and best star count (0 = not dubbed).
 */
public class PicBookDetailListBeanItemData {
    private String avatar;
    private String username;
    private int max_stars;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public int getMax_stars() {
        return max_stars;
    }
}
