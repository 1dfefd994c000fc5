package com.belsaren.businessmvvm.data.bean;

/**
 * One cell of the answer sheet: the chosen option (1 to 6), or for fill-in questions 1 when
 * answered; 0 means not answered.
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
