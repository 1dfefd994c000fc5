/*
 * Holds one week entry: a name, an int week number and an image address. The parser sets these one
 * at a time and the getters read them back.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseLevelEvaluationWeeks).
 */
public class LevelEvaluationWeekBean {
    private String name;
    private int week;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
