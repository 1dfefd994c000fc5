/*
 * Wraps a list of folders under data.list, each with an integer dir_id, a display name and an
 * image. Callers reach an entry through getData().getList(), and either step yields null when
 * nothing was set.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Plain holder the screens fill and read: the folders of one material type (treasure_lists).
 */
public class BLMaterialFloderBean {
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
            /**
             * A primitive int, so a folder filled without this key reads 0 rather than null.
             */
            private int dir_id;
            private String dir_name;
            private String image;

            public int getDir_id() {
                return dir_id;
            }

            public String getDir_name() {
                return dir_name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
