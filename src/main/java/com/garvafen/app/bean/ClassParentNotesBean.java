/*
 * Holds a class's id, name and teach week together with a title, two weekly ids, a send time
 * stored as long, a web url, an account string and a signed flag, all through plain accessors
 * without checks.
 */
package com.garvafen.app.bean;

public class ClassParentNotesBean {

    private int class_id;
    private String class_name;
    private int teach_week;
    private String title;
    private int weekly_id;
    /**
     * The only long field in this class, so values beyond the int range fit; the accessors apply
     * no conversion or unit.
     */
    private long weekly_sent_at;
    private int weekly_send_id;
    private String weekly_web_url;
    private String g_em_account;
    /**
     * The boolean is_signed gets the accessor pair isIs_signed and setIs_signed, because the bean
     * pattern prefixes the full field name.
     */
    private boolean is_signed;

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getG_em_account() {
        return g_em_account;
    }

    public int getTeach_week() {
        return teach_week;
    }

    public String getTitle() {
        return title;
    }

    public int getWeekly_id() {
        return weekly_id;
    }

    public int getWeekly_send_id() {
        return weekly_send_id;
    }

    public long getWeekly_sent_at() {
        return weekly_sent_at;
    }

    public String getWeekly_web_url() {
        return weekly_web_url;
    }

    public boolean isIs_signed() {
        return is_signed;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setG_em_account(String g_em_account) {
        this.g_em_account = g_em_account;
    }

    public void setIs_signed(boolean is_signed) {
        this.is_signed = is_signed;
    }

    public void setTeach_week(int teach_week) {
        this.teach_week = teach_week;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeekly_id(int weekly_id) {
        this.weekly_id = weekly_id;
    }

    public void setWeekly_send_id(int weekly_send_id) {
        this.weekly_send_id = weekly_send_id;
    }

    public void setWeekly_sent_at(long weekly_sent_at) {
        this.weekly_sent_at = weekly_sent_at;
    }

    public void setWeekly_web_url(String weekly_web_url) {
        this.weekly_web_url = weekly_web_url;
    }
}
