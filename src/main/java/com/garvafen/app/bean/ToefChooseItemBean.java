package com.garvafen.app.bean;

/**
 * One answer option of a TOEFL choice question: its text and whether it is the right one. The
 * adapters read both fields directly as well as through the accessors.
 */
public class ToefChooseItemBean {
    public String itemContent;
    public boolean isRight;

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setRight(boolean right) {
        isRight = right;
    }
}
