/*
 * Holds one class entry as mutable fields, each with a plain getter and setter. No setter checks
 * or converts its argument, so int fields read 0 and String fields read null until they are set.
 */
package com.garvafen.app.bean;

/**
 * Only the implicit no-argument constructor exists, so every value arrives through the setters. No
 * field is tied to another: courseStart 5 with courseEnd 3 is stored exactly as given.
 */
public class MyOpenClassListBean {
    private int classId;
    private String className;
    private int courseEnd;
    private int courseStart;
    private int courseUum;
    /**
     * The underscore stays in the accessor names getH5_url and setH5_url, so JavaBeans
     * introspection sees the property under that spelling.
     */
    private String h5_url;
    private String image;
    private int status;
    private String statusName;
    /**
     * This value is stored as given and is not derived from courseUum, courseStart or courseEnd.
     * Whoever sets these fields must keep them consistent.
     */
    private int surplusCourseNum;
    private int userId;

    public int getClassId() {
        return this.classId;
    }

    public String getClassName() {
        return this.className;
    }

    public int getCourseEnd() {
        return this.courseEnd;
    }

    public int getCourseStart() {
        return this.courseStart;
    }

    public int getCourseUum() {
        return this.courseUum;
    }

    public String getH5_url() {
        return this.h5_url;
    }

    public String getImage() {
        return this.image;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public int getSurplusCourseNum() {
        return this.surplusCourseNum;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCourseEnd(int courseEnd) {
        this.courseEnd = courseEnd;
    }

    public void setCourseStart(int courseStart) {
        this.courseStart = courseStart;
    }

    public void setCourseUum(int courseUum) {
        this.courseUum = courseUum;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSurplusCourseNum(int surplusCourseNum) {
        this.surplusCourseNum = surplusCourseNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
