/*
 * Describes the video being played: name, URL, image, materialId, materialType, collection,
 * durition and newMaterialId. Every member is a plain get/set with no checks.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class VideoPlayingBean {
    private String videoName;
    /**
     * materialId and newMaterialId are kept side by side; nothing here ties one to the other.
     */
    private int materialId;
    /**
     * collection is an int and reads 0 when never set.
     */
    private int collection;
    private String videoUrl;
    private int materialType;
    private String image;
    /**
     * Spelled durition as it stands, with getDurition and setDurition to match.
     */
    private int durition;
    private int newMaterialId;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDurition() {
        return durition;
    }

    public void setDurition(int durition) {
        this.durition = durition;
    }

    public int getNewMaterialId() {
        return newMaterialId;
    }

    public void setNewMaterialId(int newMaterialId) {
        this.newMaterialId = newMaterialId;
    }
}
