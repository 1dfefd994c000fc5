/*
 * Holds one page of materials under data.list. Each entry gives ids, a name, a cover image, a
 * media URL, a duration, and share and lyric URLs. Readers call getData(), then getList(), then go
 * through each ListBean. Either wrapper is null when its key is missing from the reply. choose is
 * the only value with a setter, so it is the one piece of entry state that callers change after
 * parsing.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLMaterialContentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }


        public static class ListBean {
            private int material_id;
            private int resource_type;
            private int material_type;
            private String material_name;
            private int collection;
            private String image;
            private String url;
            /**
             * Selection mark kept on the entry itself. It reads false unless the reply has a
             * choose key. setChoose changes it in place, so every holder of this same ListBean
             * sees the new value.
             */
            private boolean choose;
            private int duration;
            private String share_url;
            private String lrc_url;

            public int getMaterial_id() {
                return material_id;
            }

            public int getResource_type() {
                return resource_type;
            }

            public int getMaterial_type() {
                return material_type;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public int getCollection() {
                return collection;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getDuration() {
                return duration;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getLrc_url() {
                return lrc_url;
            }
        }
    }
}
