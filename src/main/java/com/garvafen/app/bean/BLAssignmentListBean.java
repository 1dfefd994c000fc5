package com.garvafen.app.bean;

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
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String answer;
            private String classX;
            private String title;
            private boolean new_work;
            private int question_id;
            private boolean is_expired;
            private int created_at;
            private int expired_at;
            private int work_status;

            public String getAnswer() {
                return answer;
            }

            public String getClassX() {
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
        }
    }
}
