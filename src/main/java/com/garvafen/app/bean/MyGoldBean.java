/*
 * Holds one gold record: code, title and intro as strings, and totalTime, time and gold as ints,
 * each with a getter and a setter. Any int that is never set or parsed reads 0.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseMyGolds).
 */
public class MyGoldBean {
    private String code;
    /**
     * totalTime and time are separate ints, and nothing here checks one against the other.
     */
    private int totalTime;
    private String title;
    private int time;
    private int gold;
    private String intro;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
