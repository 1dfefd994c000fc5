package com.belsaren.businessmvvm.data.bean;

/**
 * Reply to a submitted practice paper: data.user_answer_result_id names the stored answers and is
 * sent with the end-of-study report.
 */
public class ResultDataBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_answer_result_id;

        public int getUser_answer_result_id() {
            return user_answer_result_id;
        }
    }
}
