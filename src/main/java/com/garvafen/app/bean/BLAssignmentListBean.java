/*
 * Holds one page of assignments from the server: data carries a count and a list of items. Each
 * item holds its title, ids, timestamps, flags and a status, plus a nested summary of the
 * student's answer and the class it belongs to. Gson fills every field from the JSON key of the
 * same name, and screens read them through getters only.
 */
package com.garvafen.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLAssignmentListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Read from its own key, so it need not equal the size of list.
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
            private AnswerBean answer;
            @SerializedName("class")
            private ClassXBean classX;
            private String title;
            /**
             * Gson matches JSON keys to field names, not getter names, so the accessor isNew_work
             * has no effect on parsing. A missing key leaves the field false.
             */
            private boolean new_work;
            private int question_id;
            /**
             * Its getter is isIs_expired because the prefix is added in front of the field's own
             * is_ prefix.
             */
            private boolean is_expired;
            private int created_at;
            private int expired_at;
            /**
             * Left at 0 when the key is absent, so 0 also covers a missing value.
             */
            private int work_status;

            public AnswerBean getAnswer() {
                return answer;
            }

            public ClassXBean getClassX() {
                return classX;
            }

            public String getTitle() {
                return title;
            }

            public boolean isNew_work() {
                return new_work;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public boolean isIs_expired() {
                return is_expired;
            }

            public int getCreated_at() {
                return created_at;
            }

            public int getExpired_at() {
                return expired_at;
            }

            public int getWork_status() {
                return work_status;
            }

            /**
             * Summarises the answer for the list row: whether it was answered, the is_amend and
             * marked_at ints, a score and an excellent int.
             */
            public static class AnswerBean {
                private boolean is_answered;
                private int is_amend;
                private int marked_at;
                /**
                 * A String, so the number arrives as text and Gson does not parse it.
                 */
                private String score;
                private int excellent;

                public boolean isIs_answered() {
                    return is_answered;
                }

                public int getIs_amend() {
                    return is_amend;
                }

                public int getMarked_at() {
                    return marked_at;
                }

                public String getScore() {
                    return score;
                }

                public int getExcellent() {
                    return excellent;
                }
            }

            /**
             * Carries level_id and class_id besides the name, unlike the ClassXBean in
             * BLAssignmentDetailsBean, which holds only class_name.
             */
            public static class ClassXBean {
                private String class_name;
                private int level_id;
                private int class_id;

                public String getClass_name() {
                    return class_name;
                }

                public int getLevel_id() {
                    return level_id;
                }

                public int getClass_id() {
                    return class_id;
                }
            }
        }
    }
}
