/*
 * Holds the summary of one grammar course: ids, type, name, image, level, system id and name,
 * price, counts of released and finished lessons, duration, outline, user progress and user type,
 * purchase and free flags, status, a product id string and a lesson number. The class declares
 * setters and no getters, so other code can fill an instance but has no accessor here to read the
 * values back.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseGrammarTreasure).
 */
public class GrammarTreasureListBean {
    private int video_course_id;
    private int course_type;
    private String course_name;
    private String image;
    private String level;
    private int system_id;
    /**
     * original_price is kept as a String, so it is stored exactly as given, with no numeric
     * parsing or rounding in this class.
     */
    private String original_price;
    /**
     * release_lesson_count and finish_lesson_count are independent ints, and nothing here keeps
     * finished at or below released. A display such as 3 of 10 must therefore take both values as
     * they come.
     */
    private int release_lesson_count;
    private int finish_lesson_count;
    private int duration;
    private String outline;
    private long created_at;
    private long updated_at;
    private int user_process;
    private int user_type;
    private int is_buy;
    private int is_free;
    private int status;
    private String system_name;
    private int id;
    private String apple_product_id;
    private int lesson_num;

    public void setVideo_course_id(int video_course_id) {
        this.video_course_id = video_course_id;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSystem_id(int system_id) {
        this.system_id = system_id;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setRelease_lesson_count(int release_lesson_count) {
        this.release_lesson_count = release_lesson_count;
    }

    public void setFinish_lesson_count(int finish_lesson_count) {
        this.finish_lesson_count = finish_lesson_count;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_process(int user_process) {
        this.user_process = user_process;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setApple_product_id(String apple_product_id) {
        this.apple_product_id = apple_product_id;
    }

    public void setLesson_num(int lesson_num) {
        this.lesson_num = lesson_num;
    }
}
