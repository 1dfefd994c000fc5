/*
 * Holds one answer record: an int question id, and the answer, score and answer voice as strings,
 * filled through setters.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class QuestionAnswerErrorBean {
    private int video_course_question_id;
    private String user_answer;
    /**
     * score is a string, so it holds whatever text the caller sets, with no numeric or range
     * check.
     */
    private String score;
    private String user_answer_voice;

    public void setVideo_course_question_id(int video_course_question_id) {
        this.video_course_question_id = video_course_question_id;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUser_answer_voice(String user_answer_voice) {
        this.user_answer_voice = user_answer_voice;
    }
}
