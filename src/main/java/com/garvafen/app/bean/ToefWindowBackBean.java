/*
 * Carries one window's result back through plain setters and getters with no checks. An unset int
 * reads 0 and an unset String reads null.
 */
package com.garvafen.app.bean;

/**
 * What the TOEFL question window hands back when it closes: which window, the answer given, its
 * recording and its score.
 */
public class ToefWindowBackBean {
    /**
     * An int set by the sender; the receiver reads it to tell which window produced this result.
     */
    private int windowType;
    private int score;
    /**
     * Kept apart from user_answer, so a result can carry both a recording reference and a text
     * answer.
     */
    private String user_answer_voice;
    private String user_answer;
    private int video_course_question_id;

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUser_answer_voice(String user_answer_voice) {
        this.user_answer_voice = user_answer_voice;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public void setVideo_course_question_id(int video_course_question_id) {
        this.video_course_question_id = video_course_question_id;
    }

    public int getWindowType() {
        return windowType;
    }

    public int getScore() {
        return score;
    }

    public String getUser_answer_voice() {
        return user_answer_voice;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public int getVideo_course_question_id() {
        return video_course_question_id;
    }
}
