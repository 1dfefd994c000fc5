/*
 * Maps a response shaped as code, message and data, and inherits whatever members Entity declares.
 * Data holds a list of entries and a list of levels. Each entry carries timing, price, type,
 * status and display fields. Each level pairs received values with an isSelect flag that starts
 * false and is changed only through its setter.
 */
package com.garvafen.app.bean;

import java.util.List;

public class OpenClassBean extends Entity {

    private int code;
    private String message;
    /**
     * data is null until setData is called, and list and level inside it are each null until their
     * own setters run.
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

    public static class DataBean {
        private List<ListBean> list;
        private List<LevelBean> level;

        public List<ListBean> getList() {
            return list;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setLevel(List<LevelBean> level) {
            this.level = level;
        }

        public static class ListBean {

            /**
             * activity_start and activity_end are boxed Long values that can be null, while
             * register_start and register_end are ints. Comparing them unboxes the Longs and
             * throws NullPointerException if either is null.
             */
            private Long activity_start;
            private Long activity_end;
            /**
             * level_id is a plain int, and nothing here checks it against the activity_level_id
             * values in the level list.
             */
            private int level_id;
            /**
             * Both prices are Strings and must be parsed before any arithmetic. For example,
             * Double.parseDouble("9.9") gives 9.9, and a non-numeric value throws
             * NumberFormatException.
             */
            private String original_price;
            private String discount_price;
            private int type;
            private int status;
            private String title;
            private String image;
            private String h5_url;
            private int id;
            private int register_start;
            private int register_end;

            public Long getActivity_start() {
                return activity_start;
            }

            public Long getActivity_end() {
                return activity_end;
            }

            public int getLevel_id() {
                return level_id;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getH5_url() {
                return h5_url;
            }

            public int getId() {
                return id;
            }
            /**
             * The register getters and setters follow the same plain pattern as the other
             * accessors and return or store the int unchanged.
             */
            public int getRegister_start(){
                return register_start;
            }
            public int getRegister_end(){
                return register_end;
            }

            public void setActivity_start(Long activity_start) {
                this.activity_start = activity_start;
            }

            public void setActivity_end(Long activity_end) {
                this.activity_end = activity_end;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setH5_url(String h5_url) {
                this.h5_url = h5_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRegister_start(int register_start){
                this.register_start =register_start;
            }
            public void setRegister_end(int register_end){
                this.register_end =register_end;
            }
        }

        /**
         * One level entry that pairs an id and a name with an is_checked number and a separate
         * isSelect flag.
         */
        public static class LevelBean {

            private int activity_level_id;
            private String activity_level_name;
            private int is_checked;
            /**
             * isSelect starts false and nothing copies is_checked into it. A level with is_checked
             * 1 still returns false from getIsSelect until setIsSelect(true) is called.
             */
            private boolean isSelect = false;

            public int getActivity_level_id() {
                return activity_level_id;
            }

            public String getActivity_level_name() {
                return activity_level_name;
            }

            /**
             * The getter is named getIsSelect rather than isSelect, so introspection sees the
             * property as IsSelect.
             */
            public boolean getIsSelect() {
                return isSelect;
            }

            public int getIs_checked() {
                return is_checked;
            }

            public void setActivity_level_id(int activity_level_id) {
                this.activity_level_id = activity_level_id;
            }

            public void setActivity_level_name(String activity_level_name) {
                this.activity_level_name = activity_level_name;
            }

            public void setIsSelect(boolean select) {
                this.isSelect = select;
            }

            public void setIs_checked(int is_checked) {
                this.is_checked = is_checked;
            }
        }
    }
}
