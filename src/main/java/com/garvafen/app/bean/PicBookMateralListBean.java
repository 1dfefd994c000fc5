/*
 * Models a reply listing picture-book materials: a code and a message beside data, whose list
 * holds one ListBean per material. Each ListBean has the material's id, name, images, url, type
 * and dubbing state. Dubbing entries reuse MyPicBookTapeListBean's DubListBean class, so both
 * replies share one shape for them. Many row fields have setters, which let code adjust a row
 * after parsing.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class PicBookMateralListBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int material_id;
            private String material_name;
            /**
             * isUpdate is in camel case, unlike its neighbours, so the JSON key must be spelled
             * exactly isUpdate for the field to be filled.
             */
            private int isUpdate;
            private String last_use_zip_file;
            private String picbook_image;
            private String url;
            private int material_type;
            private int is_allow_dubbing;
            /**
             * Typed with another bean's nested class, so each element is built as
             * MyPicBookTapeListBean.DataBean.ListBean.DubListBean, and any change to that class
             * changes what this list holds.
             */
            private List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> dub_list;
            /**
             * dubbing_progress, dubbing_index and dubbing_status are plain ints with getters only,
             * so each reads 0 when the reply omits it.
             */
            private int dubbing_progress;
            private int dubbing_index;
            /**
             * image and picbook_image are separate fields; setImage writes only image and leaves
             * picbook_image as parsed.
             */
            private String image;
            private int dubbing_status;
            /**
             * setCollection changes the row in place, so every list holding this same object sees
             * the new value at once.
             */
            private int collection;
            private int open_type;

            public int getMaterial_id() {
                return material_id;
            }

            public void setMaterial_id(int material_id) {
                this.material_id = material_id;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }

            public int getIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(int isUpdate) {
                this.isUpdate = isUpdate;
            }

            public String getLast_use_zip_file() {
                return last_use_zip_file;
            }

            public String getPicbook_image() {
                return picbook_image;
            }

            public void setPicbook_image(String picbook_image) {
                this.picbook_image = picbook_image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getMaterial_type() {
                return material_type;
            }

            public void setMaterial_type(int material_type) {
                this.material_type = material_type;
            }

            public int getIs_allow_dubbing() {
                return is_allow_dubbing;
            }

            public List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> getDub_list() {
                return dub_list;
            }

            public void setDub_list(List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> dub_list) {
                this.dub_list = dub_list;
            }

            public int getDubbing_progress() {
                return dubbing_progress;
            }

            public int getDubbing_index() {
                return dubbing_index;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getDubbing_status() {
                return dubbing_status;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public void setOpen_type(int open_type) {
                this.open_type = open_type;
            }
        }
    }
}
