/*
 * Carries the values of the audio item being played, which screens set one by one and read back
 * later. There is no constructor logic and no check on any setter, so null strings, zero ids and
 * negative numbers are stored exactly as given. A fresh instance holds 0, false or null in every
 * field until something sets it.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class AudioPlayingBean {
    private int materialId;
    private String audioName;
    private int audioCollectionId;
    private String audioUrl;
    private String image;
    private int materialType;
    /**
     * The underscore is part of the field's name, so the accessors are getLrc_url and setLrc_url.
     */
    private String lrc_url;
    /**
     * A plain int whose name and accessors are kept as written; setDurition and getDurition
     * neither convert nor range-check it.
     */
    private int durition;
    private int collection;
    private boolean music;
    /**
     * The field name starts with is, so its setter is setIsShowCollect rather than a
     * setShowCollect form.
     */
    private boolean isShowCollect;
    private int newMaterialId;
    private int touristOpen;
    /**
     * Only the screens move this index through the setter, and nothing here bounds it against any
     * list size.
     */
    private int audioAnimIndex;

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public int getAudioCollectionId() {
        return audioCollectionId;
    }

    public void setAudioCollectionId(int audioCollectionId) {
        this.audioCollectionId = audioCollectionId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getLrc_url() {
        return lrc_url;
    }

    public void setLrc_url(String lrc_url) {
        this.lrc_url = lrc_url;
    }

    public int getDurition() {
        return durition;
    }

    public void setDurition(int durition) {
        this.durition = durition;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setMusic(boolean music) {
        this.music = music;
    }

    public void setIsShowCollect(boolean isShowCollect) {
        this.isShowCollect = isShowCollect;
    }

    public int getNewMaterialId() {
        return newMaterialId;
    }

    public void setNewMaterialId(int newMaterialId) {
        this.newMaterialId = newMaterialId;
    }

    public void setTouristOpen(int touristOpen) {
        this.touristOpen = touristOpen;
    }

    public int getAudioAnimIndex() {
        return audioAnimIndex;
    }

    public void setAudioAnimIndex(int audioAnimIndex) {
        this.audioAnimIndex = audioAnimIndex;
    }
}
