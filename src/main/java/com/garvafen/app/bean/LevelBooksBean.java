package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class LevelBooksBean {
    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        private String intro;
        private String name;
        private String condition;
        private String image;

        public String getIntro() {
            return intro;
        }

        public String getName() {
            return name;
        }

        public String getCondition() {
            return condition;
        }

        public String getImage() {
            return image;
        }
    }
}
