package com.belsaren.businessmvvm.data.bean;

/**
 * Reply to a "study the lesson again" request: the video_lesson_part_study_id of the part to open.
 */
public class StudyGrammarBean {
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
        private int video_lesson_part_study_id;

        public int getVideo_lesson_part_study_id() {
            return video_lesson_part_study_id;
        }
    }
}
