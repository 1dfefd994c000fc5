/*
 * Models a reply whose data list holds entries of a name, an image and a week, all strings with
 * getters only. The list keeps JSON array order and is returned as stored, so it is null when the
 * key is absent.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class PicBookTeachWeekBean {
    private DataBean data;
    private String message;
    private int code;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }


        public static class ListBean {
            private String name;
            private String image;
            /**
             * week is a string, so a caller that needs a number has to parse it.
             */
            private String week;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getWeek() {
                return week;
            }
        }
    }
}
