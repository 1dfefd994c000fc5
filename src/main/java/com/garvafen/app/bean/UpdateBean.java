/*
 * Reads an update reply whose top level holds only data, which in turn carries code, version, url,
 * desc and update.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class UpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int code;
        private String version;
        private String url;
        private String desc;
        /**
         * Read as an int through getUpdate; its values come from the server and are not checked
         * here.
         */
        private int update;

        public int getCode() {
            return code;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * desc is the only field in DataBean with a setter, so only the description can be
         * replaced after parsing.
         */
        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getUpdate() {
            return update;
        }
    }
}
