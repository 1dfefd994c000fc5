/*
 * Maps a response shaped as code, message and data, where data is one order. The order has number,
 * price, time and status fields, a goods object with an extension object, and a class information
 * object. The outer class does not implement Serializable, but DataBean and every class nested in
 * it do, so only the data subtree can be serialized directly.
 */
package com.garvafen.app.bean;

import java.io.Serializable;

public class OrderDetaiListlBean {

    private int code;
    private String message;
    /**
     * data is null until setData is called. Callers must check it before reading goods or
     * class_information, which are in turn null until their own setters run.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * goods_type is an int here but a String in GoodsBean. Comparing them needs a conversion
         * such as Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        private int goods_type;
        /**
         * has_expired and rest_time are stored independently, and neither is computed from the
         * other or from created_at.
         */
        private boolean has_expired;
        private int rest_time;
        /**
         * created_at and paid_at are ints read and written unchanged, and an unset value reads 0.
         */
        private int created_at;
        private int paid_at;
        /**
         * order_price is a double, so decimal amounts are held in binary floating point. For
         * example, 0.1 plus 0.2 gives 0.30000000000000004 rather than 0.3.
         */
        private double order_price;
        private int status;
        private int order_id;
        /**
         * order_sn is a String and order_id an int, and each is stored on its own without any link
         * to the other.
         */
        private String order_sn;
        private String pay_type;
        private GoodsBean goods;
        private ClassInformationBean class_information;

        public int getGoods_type() {
            return goods_type;
        }

        public boolean isHas_expired() {
            return has_expired;
        }

        public int getRest_time() {
            return rest_time;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getPaid_at() {
            return paid_at;
        }

        public double getOrder_price() {
            return order_price;
        }

        public int getStatus() {
            return status;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_type() {
            return pay_type;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public ClassInformationBean getClass_information() {
            return class_information;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setHas_expired(boolean has_expired) {
            this.has_expired = has_expired;
        }

        public void setRest_time(int rest_time) {
            this.rest_time = rest_time;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setPaid_at(int paid_at) {
            this.paid_at = paid_at;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setClass_information(ClassInformationBean class_information) {
            this.class_information = class_information;
        }

        /**
         * A goods object whose fields are all Strings except goods_ext, which is null until
         * setGoods_ext is called.
         */
        public static class GoodsBean implements Serializable {

            private String goods_id;
            private String goods_name;
            private String goods_type;
            private String goods_image;
            private GoodsExtBean goods_ext;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public GoodsExtBean getGoods_ext() {
                return goods_ext;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public void setGoods_ext(GoodsExtBean goods_ext) {
                this.goods_ext = goods_ext;
            }

            /**
             * Extension values for a goods object, all text except validity_days.
             */
            public static class GoodsExtBean implements Serializable{

                /**
                 * lesson_num and duration are Strings and must be parsed before counting or
                 * arithmetic, while validity_days is already an int that reads 0 when unset.
                 */
                private String lesson_num;
                private String course_level;
                private String level_name;
                private String applicable_people_info;
                private String duration;
                private String time;
                private int validity_days;

                public String getLesson_num() {
                    return lesson_num;
                }

                public String getCourse_level() {
                    return course_level;
                }

                public String getLevel_name() {
                    return level_name;
                }

                public String getApplicable_people_info() {
                    return applicable_people_info;
                }

                public String getDuration() {
                    return duration;
                }

                public String getTime() {
                    return time;
                }

                public int getValidity_days() {
                    return validity_days;
                }

                public void setLesson_num(String lesson_num) {
                    this.lesson_num = lesson_num;
                }

                public void setCourse_level(String course_level) {
                    this.course_level = course_level;
                }

                public void setLevel_name(String level_name) {
                    this.level_name = level_name;
                }

                public void setApplicable_people_info(String applicable_people_info) {
                    this.applicable_people_info = applicable_people_info;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setValidity_days(int validity_days) {
                    this.validity_days = validity_days;
                }
            }
        }

        /**
         * Holds platform, username and password as plain Strings. None of the fields is transient,
         * so all three are written whenever this bean is serialized.
         */
        public static class ClassInformationBean implements Serializable {

            private String platform;
            private String username;
            private String password;

            public String getPlatform() {
                return platform;
            }

            public String getUsername() {
                return username;
            }

            public String getPassword() {
                return password;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }
    }
}
