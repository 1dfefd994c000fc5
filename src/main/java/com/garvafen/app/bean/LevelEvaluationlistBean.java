/*
 * Holds one evaluation item: image, title, lock value, evaluation id, week, type, url and done
 * value. The parser writes all of them through setters.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseLevelEvaluations).
 */
public class LevelEvaluationlistBean {
    private String image;
    private String title;
    /**
     * is_lock and is_do are ints rather than booleans, so readers compare them with numbers. Which
     * numbers mean what is not fixed in this class.
     */
    private int is_lock;
    /**
     * evaluation_id identifies the item separately from week and type. Two items may share a week
     * or a type and still differ here.
     */
    private int evaluation_id;
    private int week;
    private int type;
    private String url;
    private int is_do;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getEvaluation_id() {
        return evaluation_id;
    }

    public int getType() {
        return type;
    }

    public int getIs_do() {
        return is_do;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setEvaluation_id(int evaluation_id) {
        this.evaluation_id = evaluation_id;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIs_do(int is_do) {
        this.is_do = is_do;
    }
}
