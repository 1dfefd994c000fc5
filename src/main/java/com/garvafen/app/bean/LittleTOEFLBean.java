/*
 * Groups video courses under a system name. DataBean carries system_name and a list of ListBean
 * entries, and each entry gives a course id, name, url, status, type, button text and image. The
 * outer class declares no fields itself, and the nested members offer getters only.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Plain holder the screens fill and read.
 */
public class LittleTOEFLBean {

    public static class DataBean {
        private String system_name;
        /**
         * list is null until something assigns it, so a reader checks for null before iterating.
         */
        private List<ListBean> list;

        public String getSystem_name() {
            return system_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int video_course_id;
            private String course_name;
            private String url;
            /**
             * status and course_type are ints whose meanings are not set here. button_text is a
             * separate string, not computed from status.
             */
            private int status;
            private int course_type;
            private String button_text;
            private String image;

            public int getVideo_course_id() {
                return video_course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getUrl() {
                return url;
            }

            public int getStatus() {
                return status;
            }

            public int getCourse_type() {
                return course_type;
            }

            public String getButton_text() {
                return button_text;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
