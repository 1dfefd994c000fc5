package com.belsaren.businessmvvm.data.bean;

/**
 * Reply naming a grammar question (data.question) and, for the video part, its video_url. The
 * content screen jumps to that question; the lesson and end screens open the player with both.
 */
public class QuestionPositionBean {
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
        private int question;
        private String video_url;

        public int getQuestion() {
            return question;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
