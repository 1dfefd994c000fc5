package com.belsaren.businessmvvm.data.bean;

/**
 * A material of the study-source list: its name, cover image and tag text.
 */
public class StudyMaterialitemData {
    private String material_name;
    private String image;
    private String tag;
    private String url;

    public String getMaterial_name() {
        return material_name;
    }

    public String getImage() {
        return image;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }
}
