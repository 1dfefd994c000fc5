/*
 * Holds one record with an int log id, gold and type as strings, an intro text and a long
 * created_at, read and written through plain getters and setters.
 */
package com.garvafen.app.bean;

public class GarvafenCMDetailBean {

    /**
     * log_id : 351
     * gold : 10
     * intro : xxx事变迁分
     * type : xxx1
     * created_at : 1520323200
     */

    private int log_id;
    /**
     * gold is a String here, so the sample 10 has to be parsed before any arithmetic, unlike the
     * int gold field in BLIndexMessageBean.
     */
    private String gold;
    private String intro;
    private String type;
    private long created_at;

    public int getLog_id() {
        return log_id;
    }

    public String getGold() {
        return gold;
    }

    public String getIntro() {
        return intro;
    }

    public String getType() {
        return type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
