package com.garvafen.app.bean;

import java.util.List;

/**
 * Plain holder the screens fill and read.
 */
public class AccountInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /** Lines of the account notice: two content lines, then the attention text. */
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
