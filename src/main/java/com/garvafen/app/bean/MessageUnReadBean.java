/*
 * Holds unread counts for several kinds of messages, plus a code and message from the same reply.
 * The parser writes each value through its setter. No getters are declared, so nothing in this
 * class reads the values back.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseMessageUnRead).
 */
public class MessageUnReadBean {
    /**
     * code and message sit beside the counters in the same object rather than in a nested data
     * part, matching how the parser fills them.
     */
    private int code;
    private String message;
    /**
     * Every counter is an int starting at 0, so a key the parser never sets reads as 0, not as
     * missing.
     */
    private int official_news;
    private int weekly;
    private int work;
    private int work_comment;
    private int tweet;
    private int order;
    private int error_book;
    private int new_work;
    private int new_work_discuss;
    private int update_username;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfficial_news(int official_news) {
        this.official_news = official_news;
    }

    public void setWeekly(int weekly) {
        this.weekly = weekly;
    }

    public void setWork(int work) {
        this.work = work;
    }

    public void setWork_comment(int work_comment) {
        this.work_comment = work_comment;
    }

    public void setTweet(int tweet) {
        this.tweet = tweet;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setError_book(int error_book) {
        this.error_book = error_book;
    }

    public void setNew_work(int new_work) {
        this.new_work = new_work;
    }

    public void setNew_work_discuss(int new_work_discuss) {
        this.new_work_discuss = new_work_discuss;
    }

    public void setUpdate_username(int update_username) {
        this.update_username = update_username;
    }
}
