/*
 * Models an order-information reply: a code and a message beside data. Data holds the goods id,
 * title, price and type, an int rest_time, an agreement string and a nested goods_info object of
 * eight strings. All fields are read through getters only.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class OrderInfoBean {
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
        /**
         * rest_time has no unit stated here, and it reads 0 both when the server sends 0 and when
         * the key is missing, so the two cannot be told apart.
         */
        private int rest_time;
        private int goods_type;
        private String goods_id;
        private String goods_title;
        /**
         * goods_price is a string, so it keeps the server's formatting, and arithmetic on it needs
         * parsing first.
         */
        private String goods_price;
        private String agreement;
        private GoodsInfoBean goods_info;

        public int getRest_time() {
            return rest_time;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getAgreement() {
            return agreement;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public static class GoodsInfoBean {
            /**
             * Every goods_info field, lesson_num and duration included, is a string, so no numeric
             * parsing happens when the reply is read, and callers convert as needed.
             */
            private String course_level;
            private String lesson_num;
            private String level_name;
            private String duration;
            private String dates;
            private String times_name;
            private String time_register;
            private String reference;

            public String getCourse_level() {
                return course_level;
            }

            public String getLesson_num() {
                return lesson_num;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getDuration() {
                return duration;
            }

            public String getDates() {
                return dates;
            }

            public String getTimes_name() {
                return times_name;
            }

            public String getTime_register() {
                return time_register;
            }

            public String getReference() {
                return reference;
            }
        }
    }
}
