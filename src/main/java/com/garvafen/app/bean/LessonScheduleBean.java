/*
 * Models a lesson schedule reply: a code, a message and a list of entries. Each entry holds a type
 * string, a date string, a course_start value and one lesson record. Every record shares DataBean,
 * which carries only a StatusBean with a status number and its name. ExcellentDataBean,
 * PublicDataBean and RegularDataBean each add their own times, names and image. Code reads the
 * common status from any record and casts to the subclass for the rest.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class LessonScheduleBean {
    private int code;
    private String message;
    /**
     * data stays null when the reply has no list, so readers check it before iterating.
     */
    private List<DataBeanX> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * Common base of the three lesson kinds (ExcellentDataBean, PublicDataBean, RegularDataBean);
     * DataBeanX holds one of them and its type string says which.
     */
    public static class DataBean {
        private StatusBean status;

        public StatusBean getStatus() {
            return status;
        }

        public static class StatusBean {
            /**
             * status is an int and status_name a string sent alongside it. Gson fills both from
             * the keys of the same names, since the class declares no setters for them.
             */
            private int status;
            private String status_name;

            public int getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }
        }
    }

    public static class DataBeanX {
        /**
         * getData returns the base type. To reach course_start, image or the names of a kind,
         * check the type string or use instanceof before casting.
         */
        private LessonScheduleBean.DataBean data;
        private String type;
        private String date;
        /**
         * The entry keeps its own course_start, separate from the course_start inside each
         * subclass. Setting one does not change the other.
         */
        private long course_start;

        public LessonScheduleBean.DataBean getData() {
            return data;
        }

        public void setData(LessonScheduleBean.DataBean data) {
            this.data = data;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setCourse_start(long course_start) {
            this.course_start = course_start;
        }
    }

    /**
     * Each subclass declares its own course_start, course_end and image instead of inheriting them
     * from DataBean. A start time can therefore be read only after the concrete class is known.
     */
    public static class ExcellentDataBean extends DataBean {
        private long course_start;
        private long course_end;
        private String zx_class_name;
        /**
         * zx_class_time is an int while zx_class_hour is a String. They are separate keys, and
         * neither is computed from the other here.
         */
        private int zx_class_time;
        private String zx_class_hour;
        private String image;
        private String video_url;

        public long getCourse_start() {
            return course_start;
        }

        public long getCourse_end() {
            return course_end;
        }

        public String getZx_class_name() {
            return zx_class_name;
        }

        public int getZx_class_time() {
            return zx_class_time;
        }

        public String getZx_class_hour() {
            return zx_class_hour;
        }

        public String getImage() {
            return image;
        }

        public String getVideo_url() {
            return video_url;
        }
    }

    /**
     * course_num is an int with no setter, so only the parser's field access gives it a value.
     * Until then it reads 0.
     */
    public static class PublicDataBean extends DataBean {
        private String image;
        private long course_start;
        private long course_end;
        private String course_name;
        private int course_num;

        public String getImage() {
            return image;
        }

        public long getCourse_start() {
            return course_start;
        }

        public long getCourse_end() {
            return course_end;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getCourse_num() {
            return course_num;
        }
    }

    /**
     * The erp_ fields name the course, school and class as separate strings. erp_class_time is the
     * one numeric field of that group.
     */
    public static class RegularDataBean extends DataBean {
        private String erp_course_name;
        private int erp_class_time;
        private long course_start;
        private long course_end;
        private String erp_school_name;
        private String erp_class_name;
        private String image;

        public String getErp_course_name() {
            return erp_course_name;
        }

        public int getErp_class_time() {
            return erp_class_time;
        }

        public long getCourse_start() {
            return course_start;
        }

        public long getCourse_end() {
            return course_end;
        }

        public String getErp_school_name() {
            return erp_school_name;
        }

        public String getErp_class_name() {
            return erp_class_name;
        }

        public String getImage() {
            return image;
        }
    }
}
