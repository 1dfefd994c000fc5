/*
 * Models a reply listing levels. Each LevelBean carries level_name, time_register and
 * discount_price as strings, an int duration and an int level_id, plus a select flag with a
 * setter.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class QualityClassAttributeBean {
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
        private java.util.List<LevelBean> level;

        public java.util.List<LevelBean> getLevel() {
            return level;
        }

        public static class LevelBean {
            private String level_name;
            private String time_register;
            /**
             * discount_price is text and is kept as the server formats it.
             */
            private String discount_price;
            private int duration;
            /**
             * select is false after parsing unless the reply carries it. setSelect changes one
             * level only and leaves every other level's flag unchanged.
             */
            private boolean select;
            private int level_id;

            public String getLevel_name() {
                return level_name;
            }

            public String getTime_register() {
                return time_register;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public int getDuration() {
                return duration;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getLevel_id() {
                return level_id;
            }
        }
    }
}
