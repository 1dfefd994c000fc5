package com.garvafen.commonlib.bean;

import io.realm.RealmObject;

/**
 * Realm record of a themed bottom-tab set: its id and the period (in seconds) during which it
 * replaces the normal tabs.
 */
public class TabSpecialRealmBean extends RealmObject {
    private String id;
    private int start_time;
    private int end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
