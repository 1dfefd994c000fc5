package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class PraAnswerBean {
    private int choice;

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }
}
