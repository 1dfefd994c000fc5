/*
 * Holds one page of courses from the server: data carries a count and a list of items, each with a
 * name, ids, a url, a type and a status. Gson fills the fields from the matching JSON keys, and
 * screens read them through the getters.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLAICourseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Read from its own JSON key, so it need not equal list.size(); a page can report a larger
         * total than it carries.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String course_name;
            private int video_course_id;
            private String url;
            private int course_type;
            private int status;

            public String getCourse_name() {
                return course_name;
            }

            public int getVideo_course_id() {
                return video_course_id;
            }

            public String getUrl() {
                return url;
            }

            public int getCourse_type() {
                return course_type;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Status is the only item field with a setter, so after parsing it is the one value a
             * screen can change in place.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
