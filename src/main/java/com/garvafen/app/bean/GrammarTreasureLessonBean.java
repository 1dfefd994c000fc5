/*
 * Holds one lesson of a grammar course: its number, ids linking it to a video lesson and a course,
 * English and Chinese themes, an error-question count, lock, display and status flags, three time
 * values, and a list of parts. Each part has its own status, lock flag and question category.
 * Values go in through the setters and come out through the getters. The display flag, release
 * status, status and the three time fields have setters but no getters in this class.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled from the server's JSON by JsonParser (parseGrammarTreasureLessons).
 */
public class GrammarTreasureLessonBean {
    private int lesson_num;
    private int video_lesson_id;
    private int video_course_id;
    /**
     * getPart_list hands back this same list reference, not a copy, so a caller that edits it
     * changes the bean. It stays null until setPart_list is called.
     */
    private List<PartListBean> part_list;
    /**
     * The lesson's is_unlock and each part's is_unlock are separate int fields, and this class
     * does not keep them in step.
     */
    private int is_unlock;
    private String english_theme;
    private String chinese_theme;
    /**
     * error_question_count defaults to 0 when it is never set, which reads the same as a lesson
     * with no counted errors.
     */
    private int error_question_count;
    private int id;
    private boolean is_show_content;
    private int release_status;
    private int status;
    /**
     * unlock_time, created_at and updated_at are longs that this class neither converts nor
     * checks, so their unit is whatever the filler supplies.
     */
    private long unlock_time;
    private long created_at;
    private long updated_at;

    public int getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(int lesson_num) {
        this.lesson_num = lesson_num;
    }

    public int getVideo_lesson_id() {
        return video_lesson_id;
    }

    public void setVideo_lesson_id(int video_lesson_id) {
        this.video_lesson_id = video_lesson_id;
    }

    public int getVideo_course_id() {
        return video_course_id;
    }

    public void setVideo_course_id(int video_course_id) {
        this.video_course_id = video_course_id;
    }

    public List<PartListBean> getPart_list() {
        return part_list;
    }

    public void setPart_list(List<PartListBean> part_list) {
        this.part_list = part_list;
    }

    public int getIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(int is_unlock) {
        this.is_unlock = is_unlock;
    }

    public String getEnglish_theme() {
        return english_theme;
    }

    public void setEnglish_theme(String english_theme) {
        this.english_theme = english_theme;
    }

    public String getChinese_theme() {
        return chinese_theme;
    }

    public void setChinese_theme(String chinese_theme) {
        this.chinese_theme = chinese_theme;
    }

    public int getError_question_count() {
        return error_question_count;
    }

    public void setError_question_count(int error_question_count) {
        this.error_question_count = error_question_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_show_content(boolean is_show_content) {
        this.is_show_content = is_show_content;
    }

    public void setRelease_status(int release_status) {
        this.release_status = release_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnlock_time(long unlock_time) {
        this.unlock_time = unlock_time;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * A part carries no id of its own, so it can be told apart only by its place in part_list.
     */
    public static class PartListBean {
        private int status;
        private int is_unlock;
        private int question_category;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_unlock() {
            return is_unlock;
        }

        public void setIs_unlock(int is_unlock) {
            this.is_unlock = is_unlock;
        }

        public int getQuestion_category() {
            return question_category;
        }

        public void setQuestion_category(int question_category) {
            this.question_category = question_category;
        }
    }
}
