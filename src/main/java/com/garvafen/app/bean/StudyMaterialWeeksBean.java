/*
 * Holds a response whose DataBean carries a current week id and a list of WeekListBean entries,
 * each a name and a week_id, with getters and setters only. Nothing links current_week_id to an
 * entry of week_list. week_list is null until set, and current_week_id is 0.
 */
package com.garvafen.app.bean;

import java.util.List;

public class StudyMaterialWeeksBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private int current_week_id;
        private List<WeekListBean> week_list;

        public int getCurrent_week_id() {
            return current_week_id;
        }

        public List<WeekListBean> getWeek_list() {
            return week_list;
        }

        public void setCurrent_week_id(int current_week_id) {
            this.current_week_id = current_week_id;
        }

        public void setWeek_list(List<WeekListBean> week_list) {
            this.week_list = week_list;
        }

        /**
         * Has the same two fields as StudyTodayTaskBean's WeekInfoBean but is a separate type, so
         * an instance of one cannot be passed where the other is expected.
         */
        public static class WeekListBean {

            private String name;
            private int week_id;

            public String getName() {
                return name;
            }

            public int getWeek_id() {
                return week_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setWeek_id(int week_id) {
                this.week_id = week_id;
            }
        }
    }
}
