/*
 * Models a response made of a string code, a message and one DataBean, which in turn holds one
 * PartListBean of four integers plus several integer counters and ids. The objects nest outer to
 * inner: GrammarCategoryInfoBean owns a DataBean, and the DataBean owns a PartListBean. Every
 * getter returns the stored field as it is, so an object never set comes back null and a number
 * never set comes back 0.
 */
package com.belsaren.businessmvvm.data.bean;

import com.google.gson.annotations.SerializedName;

public class GrammarCategoryInfoBean {

    /**
     * code is a String here, so compare it with equals; == on two Strings compares references, not
     * text.
     */
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * part_list is a single object, not a list; its keys are handled in PartListBean.
         */
        private PartListBean part_list;
        private int stars;
        private int current_part_study_id;
        private int next_part_study_id;
        private int next_part_is_do;
        private int next_lesson_id;

        public PartListBean getPart_list() {
            return part_list;
        }

        public int getStars() {
            return stars;
        }

        public int getCurrent_part_study_id() {
            return current_part_study_id;
        }

        public int getNext_part_study_id() {
            return next_part_study_id;
        }

        public int getNext_part_is_do() {
            return next_part_is_do;
        }

        public int getNext_lesson_id() {
            return next_lesson_id;
        }

        public void setPart_list(PartListBean part_list) {
            this.part_list = part_list;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setCurrent_part_study_id(int current_part_study_id) {
            this.current_part_study_id = current_part_study_id;
        }

        public void setNext_part_study_id(int next_part_study_id) {
            this.next_part_study_id = next_part_study_id;
        }

        public void setNext_part_is_do(int next_part_is_do) {
            this.next_part_is_do = next_part_is_do;
        }

        public void setNext_lesson_id(int next_lesson_id) {
            this.next_lesson_id = next_lesson_id;
        }

        public static class PartListBean {
            @SerializedName("1")
            private int part1;
            @SerializedName("2")
            private int part2;
            @SerializedName("3")
            private int part3;
            @SerializedName("4")
            private int part4;

            public int get_$1() {
                return part1;
            }

            public int get_$2() {
                return part2;
            }

            public int get_$3() {
                return part3;
            }

            public int get_$4() {
                return part4;
            }

            public void set_$1(int part1) {
                this.part1 = part1;
            }

            public void set_$2(int part2) {
                this.part2 = part2;
            }

            public void set_$3(int part3) {
                this.part3 = part3;
            }

            public void set_$4(int part4) {
                this.part4 = part4;
            }
        }
    }
}
