/*
 * Holds a calendar reply: a code, a message and a list of days. Each day is a Date with its lesson
 * entries, and each entry pairs a type string with a LessonScheduleBean.DataBean. This lets the
 * calendar reuse the schedule's status data and lesson subclasses.
 */
package com.garvafen.app.bean;

import java.util.Date;
import java.util.List;

/**
 * Filled from the server's JSON by JsonParser (parseLessonCalendar).
 */
public class LessonCalendarBean {
    private List<DataBeanX> data;
    private int code;
    private String message;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBeanX {
        /**
         * This day is a java.util.Date, unlike LessonScheduleBean.DataBeanX, whose date is a
         * String. setDate takes a Date that is already built, so any conversion from text happens
         * before it is called.
         */
        private Date date;
        private List<ListBean> list;

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String type;
            /**
             * Declared as the base DataBean, so reading fields of one lesson kind means casting to
             * the subclass that matches type. Casting to the wrong subclass throws
             * ClassCastException.
             */
            private LessonScheduleBean.DataBean data;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public LessonScheduleBean.DataBean getData() {
                return data;
            }

            public void setData(LessonScheduleBean.DataBean data) {
                this.data = data;
            }
        }
    }
}
