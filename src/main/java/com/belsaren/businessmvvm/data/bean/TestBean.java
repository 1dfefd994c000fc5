/*
 * Holds a three-level record: an outer object with an int code, a message string and one DataBean,
 * which carries an int count and a list of ListBean entries. Each entry is made of ids, names,
 * tags, image and url strings and several int fields. Every field is private and reached only
 * through a plain getter and setter, with no checks or conversions. Anything never set reads as 0
 * for ints and as null for strings, the data object and the list.
 */
package com.belsaren.businessmvvm.data.bean;

import java.util.List;

public class TestBean {

    /**
     * Stays 0 until setCode is called; no method here interprets its value.
     */
    private int code;
    /**
     * Null until setData is called, so callers must check it before reading count or list.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A nested static class, so instances can be created without an outer TestBean; it only groups
     * the count with the entries.
     */
    public static class DataBean {

        /**
         * Kept separately from the list; nothing here makes it match list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that adds or removes
         * entries changes this bean; null if setList was never called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Keeps the caller's list reference as given, and accepts null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry is an independent value holder; no field is derived from another, and the
         * fields keep the underscore names used by their accessors.
         */
        public static class ListBean {

            private int collection;
            private int dir_id;
            private String dir_name;
            private int id;
            private String image;
            private int level_id;
            private int material_id;
            private String material_name;
            private int material_type;
            private int open_type;
            private String share_url;
            private int size;
            private String tags;
            private String url;

            public int getCollection() {
                return collection;
            }

            public int getDir_id() {
                return dir_id;
            }

            public String getDir_name() {
                return dir_name;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getLevel_id() {
                return level_id;
            }

            public int getMaterial_id() {
                return material_id;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public int getMaterial_type() {
                return material_type;
            }

            public int getOpen_type() {
                return open_type;
            }

            public String getShare_url() {
                return share_url;
            }

            public int getSize() {
                return size;
            }

            public String getTags() {
                return tags;
            }

            public String getUrl() {
                return url;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public void setDir_id(int dir_id) {
                this.dir_id = dir_id;
            }

            public void setDir_name(String dir_name) {
                this.dir_name = dir_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public void setMaterial_id(int material_id) {
                this.material_id = material_id;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }

            public void setMaterial_type(int material_type) {
                this.material_type = material_type;
            }

            public void setOpen_type(int open_type) {
                this.open_type = open_type;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
