/*
 * Reads a word level reply: an int code and a list of levels, each with level_name, image and
 * level_id. Level entries also have setters, so they can be changed after parsing.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class WordLevListBean {
    /**
     * data is a top-level array in this reply, not an object, and it is null when the key is
     * absent.
     */
    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        private String level_name;
        private String image;
        private int level_id;

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }
    }
}
