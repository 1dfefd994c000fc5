/*
 * Carries two lists under data. dirs holds category entries with a name and an id, and list holds
 * category entries that also carry an image. The two element types share cate_name and cate_id but
 * are separate classes, so a DirsBean cannot be used where a ListBean is expected.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLWordsCateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DirsBean> dirs;
        private List<ListBean> list;

        public List<DirsBean> getDirs() {
            return dirs;
        }

        public List<ListBean> getList() {
            return list;
        }


        public static class DirsBean {
            private String cate_name;
            private int cate_id;

            public String getCate_name() {
                return cate_name;
            }

            public int getCate_id() {
                return cate_id;
            }
        }

        public static class ListBean {
            private String cate_name;
            private int cate_id;
            /**
             * The only field ListBean holds beyond what DirsBean has.
             */
            private String image;

            public String getCate_name() {
                return cate_name;
            }

            public int getCate_id() {
                return cate_id;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
