package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLAICourseNavBean {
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
            private String system_name;
            private int system_id;

            public String getSystem_name() {
                return system_name;
            }

            public int getSystem_id() {
                return system_id;
            }
        }
    }
}
