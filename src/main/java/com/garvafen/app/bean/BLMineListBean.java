/*
 * Holds one row of a list for display, with an item type, a resource id, a name, an info text and
 * an arrow flag, all set and read through plain getters and setters.
 */
package com.garvafen.app.bean;

public class BLMineListBean {

    private int mItemType;
    private int resId;
    private String mName;
    private String mInfor;
    /**
     * Defaults to true, so a row shows its arrow unless setIsShowArrow(false) is called.
     */
    private boolean isShowArrow = true;

    public String getInfor() {
        return mInfor;
    }

    public boolean getIsShowArrow() {
        return isShowArrow;
    }

    public int getItemType() {
        return mItemType;
    }

    public String getName() {
        return mName;
    }

    public int getResId() {
        return resId;
    }

    public void setInfor(String infor) {
        mInfor = infor;
    }

    public void setIsShowArrow(boolean isShowArrow) {
        this.isShowArrow = isShowArrow;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
