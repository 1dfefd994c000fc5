/*
 * Holds one week entry with an int week, a display weekName, an int count and a select flag.
 * select is changed through setSelect after filling, so the pick is kept on the entry itself.
 * Nothing here clears the flag on other entries, so code that allows a single pick must do that
 * itself.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseErrorLessonWeeks, parseErrorQuestionWeeks, parseErrorWeeks).
 */
public class ErrorQuestionWeekListBean {
    private boolean select;
    private String weekName;
    private int week;
    private int count;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
