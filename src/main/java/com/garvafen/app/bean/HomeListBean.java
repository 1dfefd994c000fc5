/*
 * Holds one home list entry: level, class and school-type data, a status, an open type, a name, a
 * link, tag and cloud flags, an icon and a thumbnail. classId, levelId and school_type can only be
 * set here. openType, name, url, the two flags, icon and thumbImg can only be read.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseHomeList).
 */
public class HomeListBean {
    private String levelName;
    private int status;
    private String classId;
    private String levelId;
    private String school_type;
    private int openType;
    private String name;
    private String url;
    /**
     * tag and cloud are read through isTag and isCloud, and both read false when never filled.
     */
    private boolean tag;
    private boolean cloud;
    private String icon;
    private String thumbImg;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setSchool_type(String school_type) {
        this.school_type = school_type;
    }

    public int getOpenType() {
        return openType;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isTag() {
        return tag;
    }

    public boolean isCloud() {
        return cloud;
    }

    public String getIcon() {
        return icon;
    }

    public String getThumbImg() {
        return thumbImg;
    }
}
