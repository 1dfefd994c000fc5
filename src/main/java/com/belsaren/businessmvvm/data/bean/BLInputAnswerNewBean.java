package com.belsaren.businessmvvm.data.bean;

/**
 * One blank of a fill-in question as the student typed it: its position key, the answer text and
 * the kind of blank ("input" or "inputFill").
 */
public class BLInputAnswerNewBean {
    private int position;
    private String answer;
    private String type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
