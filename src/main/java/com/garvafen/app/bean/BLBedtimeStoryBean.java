/*
 * Holds one page of bedtime story materials from the server: data carries the list and a total
 * count. Each item has ids, a name, an image, urls and a collection number, which Gson reads from
 * the JSON. The item's choose flag and collection number also have setters, so screens can change
 * them after parsing.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLBedtimeStoryBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }


        public static class ListBean {
            private int material_id;
            /**
             * Gson leaves it false when the reply has no choose key, and screens can then switch
             * it through setChoose. Its value lives only in this instance.
             */
            private boolean choose;
            private int material_type;
            private String material_name;
            private String image;
            /**
             * Read from the JSON but changeable through setCollection, so the value a screen reads
             * later can differ from what the server sent.
             */
            private int collection;
            private String url;
            /**
             * A url separate from url; this class keeps both exactly as received.
             */
            private String share_url;

            public int getMaterial_id() {
                return material_id;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getMaterial_type() {
                return material_type;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public String getImage() {
                return image;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public String getUrl() {
                return url;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }
}
