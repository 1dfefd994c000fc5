/*
 * Describes tab sets under data.list. Each entry has a String id, a list of tab strings, and
 * integer start_time and end_time bounds.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Plain holder the screens fill and read.
 */
public class BottomTabBean {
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
            private List<String> tabs;
            private String id;
            /**
             * Both bounds read 0 when unset, and this class never compares them, so code that
             * relies on start coming before end must check it.
             */
            private int start_time;
            private int end_time;

            public List<String> getTabs() {
                return tabs;
            }

            public String getId() {
                return id;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getEnd_time() {
                return end_time;
            }
        }
    }
}
