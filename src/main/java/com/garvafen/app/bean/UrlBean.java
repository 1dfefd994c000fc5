/*
 * Bundles eName, classId, url, cateId, materialId, score, successJson and wordsType in one object.
 * Each member is a plain get/set, and every field except wordsType is a String.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class UrlBean {
    private String eName;
    private String classId;
    private String url;
    private String cateId;
    private String materialId;
    /**
     * score is kept as a String, so a caller that needs a number must parse it first.
     */
    private String score;
    /**
     * Holds JSON text unparsed; nothing in this class reads or checks it.
     */
    private String successJson;
    /**
     * The only int field, so it reads 0 when never set, while the String fields read null.
     */
    private int wordsType;

    /**
     * Accessor names keep the lowercase e straight after get and set.
     */
    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSuccessJson() {
        return successJson;
    }

    public void setSuccessJson(String successJson) {
        this.successJson = successJson;
    }

    public int getWordsType() {
        return wordsType;
    }

    public void setWordsType(int wordsType) {
        this.wordsType = wordsType;
    }
}
