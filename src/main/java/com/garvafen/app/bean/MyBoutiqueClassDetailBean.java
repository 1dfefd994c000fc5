/*
 * Holds one class detail: an int status and its name, a course count (courseUum), a start and an
 * end, an h5_url, a class id and a user id. The parser writes all of them through setters. classId
 * and userId can be set but have no getters here.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseBoutiqueClassDetails).
 */
public class MyBoutiqueClassDetailBean {
    private int status;
    /**
     * courseUum is kept under that spelling, and both getter and setter use it, so renaming one
     * without the other would break callers.
     */
    private int courseUum;
    /**
     * courseStart and courseEnd are longs, wider than int, and their unit is not stated here.
     * Nothing checks that the end comes after the start.
     */
    private long courseStart;
    private long courseEnd;
    /**
     * statusName is text sent with status. Nothing here derives one from the other, so they can
     * disagree if the reply does.
     */
    private String statusName;
    private String h5_url;
    private int classId;
    private int userId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCourseUum() {
        return courseUum;
    }

    public void setCourseUum(int courseUum) {
        this.courseUum = courseUum;
    }

    public long getCourseStart() {
        return courseStart;
    }

    public void setCourseStart(long courseStart) {
        this.courseStart = courseStart;
    }

    public long getCourseEnd() {
        return courseEnd;
    }

    public void setCourseEnd(long courseEnd) {
        this.courseEnd = courseEnd;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
