package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class ErrorBookH5Bean {
    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private java.util.List<ListBean> list;
        private int count;

        public java.util.List<ListBean> getList() {
            return list;
        }

        /**
         * Total number of wrong questions, across all pages.
         */
        public int getCount() {
            return count;
        }

        public static class ListBean {
            private String source;
            private String question_title;
            private String question_stem_content;

            public String getSource() {
                return source;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public String getQuestion_stem_content() {
                return question_stem_content;
            }
        }
    }
}
