/*
 * Holds one class row: a class name, an image, an int status and its name, a total course count
 * (courseUum), a remaining count (surplusCourseNum), a class id and a user id. The parser writes
 * every field through its setter, and userId is the one field with no getter.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseBoutiqueClasses).
 */
public class MyBoutiqueClassListBean {
    private String className;
    /**
     * surplusCourseNum and courseUum are separate ints. Nothing here keeps the remaining count at
     * or below the total.
     */
    private int surplusCourseNum;
    private int courseUum;
    private String image;
    private String statusName;
    /**
     * status and statusName are set independently. Code that compares statuses should use the int
     * rather than the text.
     */
    private int status;
    /**
     * classId has a getter here, unlike in MyBoutiqueClassDetailBean. That makes it the value to
     * carry from a list row to the detail request.
     */
    private int classId;
    private int userId;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getSurplusCourseNum() {
        return surplusCourseNum;
    }

    public void setSurplusCourseNum(int surplusCourseNum) {
        this.surplusCourseNum = surplusCourseNum;
    }

    public int getCourseUum() {
        return courseUum;
    }

    public void setCourseUum(int courseUum) {
        this.courseUum = courseUum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
