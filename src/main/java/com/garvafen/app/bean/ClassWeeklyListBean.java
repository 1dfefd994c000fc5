/*
 * Holds a reply with an int code, a message and a list of weekly DataBean entries, and derives two
 * views of that list by sign state. getMy_read and getMy_noread both delegate to weeksBySign,
 * which walks data in order and builds a fresh list on each call. Because of this, both views have
 * the same length as data and can be indexed together with it. The DataBean entries themselves are
 * plain holders.
 */
package com.garvafen.app.bean;

import java.util.List;

public class ClassWeeklyListBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The signed weeks as models aligned with data: the entry at a week's index is that week
     * (state = weekly_issign, id = weekly_send_id, content = weekly_url) when it is signed
     * (weekly_issign 1), otherwise null.
     */
    public List<ClassWeeklyObjModel> getMy_read() {
        return weeksBySign(true);
    }

    /**
     * The unsigned weeks, aligned with data the same way as getMy_read (null where a week is
     * signed).
     */
    public List<ClassWeeklyObjModel> getMy_noread() {
        return weeksBySign(false);
    }

    /**
     * Builds one ClassWeeklyObjModel for each week whose sign state equals the requested one, and
     * a null placeholder for every other week, so positions stay aligned with data. Only
     * weekly_issign equal to 1 counts as signed. For weeks with issign 1, 0 and 2,
     * weeksBySign(true) gives [model, null, null] and weeksBySign(false) gives [null, model,
     * model].
     */
    private List<ClassWeeklyObjModel> weeksBySign(boolean signed) {
        List<ClassWeeklyObjModel> list = new java.util.ArrayList<ClassWeeklyObjModel>();
        // A null data list yields an empty result instead of an exception.
        if (data != null) {
            for (DataBean week : data) {
                boolean isSigned = week.getWeekly_issign() == 1;
                // Passes title, issign value, send id and url to the model constructor in that
                // order.
                list.add(isSigned == signed ? new ClassWeeklyObjModel(week.getWeekly_title(), week.getWeekly_issign(),
                        week.getWeekly_send_id(), week.getWeekly_url()) : null);
            }
        }
        return list;
    }

    public static class DataBean {

        /**
         * weekly_send_id is the id copied into each derived model; weekly_id and weekly_teach_week
         * are not passed to it.
         */
        private int weekly_send_id;
        private int weekly_teach_week;
        private String weekly_title;
        private int weekly_id;
        private String weekly_url;
        /**
         * weeksBySign compares this only against 1, so every other value, including the default 0,
         * is treated as unsigned.
         */
        private int weekly_issign;
        private int question_status;
        private int question_id;
        private int weekly_unread;
        private int discuss_unread;

        public int getDiscuss_unread() {
            return discuss_unread;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public int getQuestion_status() {
            return question_status;
        }

        public int getWeekly_id() {
            return weekly_id;
        }

        public int getWeekly_issign() {
            return weekly_issign;
        }

        public int getWeekly_send_id() {
            return weekly_send_id;
        }

        public int getWeekly_teach_week() {
            return weekly_teach_week;
        }

        public String getWeekly_title() {
            return weekly_title;
        }

        public int getWeekly_unread() {
            return weekly_unread;
        }

        public String getWeekly_url() {
            return weekly_url;
        }

        public void setDiscuss_unread(int discuss_unread) {
            this.discuss_unread = discuss_unread;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public void setQuestion_status(int question_status) {
            this.question_status = question_status;
        }

        public void setWeekly_id(int weekly_id) {
            this.weekly_id = weekly_id;
        }

        public void setWeekly_issign(int weekly_issign) {
            this.weekly_issign = weekly_issign;
        }

        public void setWeekly_send_id(int weekly_send_id) {
            this.weekly_send_id = weekly_send_id;
        }

        public void setWeekly_teach_week(int weekly_teach_week) {
            this.weekly_teach_week = weekly_teach_week;
        }

        public void setWeekly_title(String weekly_title) {
            this.weekly_title = weekly_title;
        }

        public void setWeekly_unread(int weekly_unread) {
            this.weekly_unread = weekly_unread;
        }

        public void setWeekly_url(String weekly_url) {
            this.weekly_url = weekly_url;
        }
    }
}
