/*
 * Plain serializable holder for one share request: setters fill it, getters read it, and nothing
 * is checked or derived. Unset strings stay null, ints 0 and booleans false. No serialVersionUID
 * is declared, so Java derives one from the class shape, and adding or renaming a field makes
 * earlier serialized copies unreadable.
 */
package com.garvafen.commonlib.bean;

import java.io.Serializable;

/**
 * 分享内容：标题、描述、链接、图标，分享方式（shareType）与分享对象类型（shareTargetType，
 * 如素材、成就），以及分享后上报用的素材类型/素材 id/成就 id 和是否加金币。
 */
public class BLShareContentBean implements Serializable {

    private String shareTitle;
    private String shareContent;
    private String shareContentUrl;
    private String shareIconUrl;
    /**
     * Any int is accepted, and no range is checked here.
     */
    private int shareType;
    private int shareTargetType;
    /**
     * materialType, materialId and achiveId only carry report data; a value of 0 cannot be told
     * apart from one that was never set.
     */
    private int materialType;
    private int materialId;
    private int achiveId;
    /**
     * addGold stays false unless setAddGold(true) is called; this class only carries it and never
     * acts on it.
     */
    private boolean addGold;
    private boolean BPOne;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareContentUrl() {
        return shareContentUrl;
    }

    public void setShareContentUrl(String shareContentUrl) {
        this.shareContentUrl = shareContentUrl;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareTargetType() {
        return shareTargetType;
    }

    public void setShareTargetType(int shareTargetType) {
        this.shareTargetType = shareTargetType;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public int getAchiveId() {
        return achiveId;
    }

    public boolean isAddGold() {
        return addGold;
    }

    public void setAddGold(boolean addGold) {
        this.addGold = addGold;
    }

    public boolean isBPOne() {
        return BPOne;
    }

    public void setBPOne(boolean BPOne) {
        this.BPOne = BPOne;
    }
}
