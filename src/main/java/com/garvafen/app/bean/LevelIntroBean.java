package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class LevelIntroBean {
    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        private String level;
        private String name;
        private String reward;

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getReward() {
            return reward;
        }
    }
}
