/*
 * Holds one lesson of an interactive course: its title, lesson text and number, the last lesson
 * number, ids, an unlock flag, a report link, and the course's name and introduction. Each field
 * has a matching getter and setter.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseInteractiveLessons).
 */
public class InteractiveLessonListBean {
    /**
     * lesson is text while lesson_num is an int, and the class does not keep them in step, so a
     * caller changing one must change the other itself.
     */
    private String lesson;
    private int video_course_id;
    private int lesson_num;
    /**
     * is_unlock is a boolean here, unlike the int flags of the same name in the other beans, and
     * it reads false when never set.
     */
    private boolean is_unlock;
    private String title;
    private int video_leson_id;
    private String study_report_url;
    /**
     * last_lesson_num is separate from lesson_num, and nothing here orders them, for example by
     * keeping lesson_num at or below last_lesson_num.
     */
    private int last_lesson_num;
    private String video_course_introduction;
    private String video_course_name;

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public int getVideo_course_id() {
        return video_course_id;
    }

    public void setVideo_course_id(int video_course_id) {
        this.video_course_id = video_course_id;
    }

    public int getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(int lesson_num) {
        this.lesson_num = lesson_num;
    }

    public boolean getIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(boolean is_unlock) {
        this.is_unlock = is_unlock;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVideo_leson_id() {
        return video_leson_id;
    }

    public void setVideo_leson_id(int video_leson_id) {
        this.video_leson_id = video_leson_id;
    }

    public String getStudy_report_url() {
        return study_report_url;
    }

    public void setStudy_report_url(String study_report_url) {
        this.study_report_url = study_report_url;
    }

    public int getLast_lesson_num() {
        return last_lesson_num;
    }

    public void setLast_lesson_num(int last_lesson_num) {
        this.last_lesson_num = last_lesson_num;
    }

    public String getVideo_course_introduction() {
        return video_course_introduction;
    }

    public void setVideo_course_introduction(String video_course_introduction) {
        this.video_course_introduction = video_course_introduction;
    }

    public String getVideo_course_name() {
        return video_course_name;
    }

    public void setVideo_course_name(String video_course_name) {
        this.video_course_name = video_course_name;
    }
}
