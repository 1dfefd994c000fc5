package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLGoodCourseNavBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private java.util.List<ListBean> list;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private int quality_class_type_id;

            public String getName() {
                return name;
            }

            public int getQuality_class_type_id() {
                return quality_class_type_id;
            }
        }
    }
}
