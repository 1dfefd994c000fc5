/*
 * Holds one typed answer with the position it belongs to and a type string, filled and read by
 * screens through plain setters and getters.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class BLInputAnswerBean {
    private String answer;
    /**
     * Starts at 0 until set, so a newly made bean points at position 0; nothing checks the range.
     */
    private int position;
    private String type;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
