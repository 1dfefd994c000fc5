/*
 * Holds a response whose DataBean carries a work count and a list of classes, using getters and
 * setters only. Each class entry has an id, a name and one WeekInfoBean with a week name and
 * week_id. The nesting runs DataBean, then ClassWeekListBean, then WeekInfoBean, and any level
 * that was never set is null, so chained getters need checks at each step.
 */
package com.garvafen.app.bean;

import java.util.List;

public class StudyTodayTaskBean {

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

        /**
         * Stored apart from class_week_list and not derived from it. For example, a list of three
         * classes can sit beside a work_count of 0.
         */
        private int work_count;
        private List<ClassWeekListBean> class_week_list;

        public List<ClassWeekListBean> getClass_week_list() {
            return class_week_list;
        }

        public int getWork_count() {
            return work_count;
        }

        public void setClass_week_list(List<ClassWeekListBean> class_week_list) {
            this.class_week_list = class_week_list;
        }

        public void setWork_count(int work_count) {
            this.work_count = work_count;
        }

        public static class ClassWeekListBean {

            private int class_id;
            private String class_name;
            /**
             * One week per class, not a list. It is null until setWeek_info is called.
             */
            private WeekInfoBean week_info;

            public int getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public WeekInfoBean getWeek_info() {
                return week_info;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setWeek_info(WeekInfoBean week_info) {
                this.week_info = week_info;
            }

            public static class WeekInfoBean {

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
}
