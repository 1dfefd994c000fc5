/*
 * Holds one lesson response: a string code and message around a DataBean that carries the lesson's
 * descriptive record (LessonInfoBean), a course name, an error question count and an ordered list
 * of parts (PartListBean). The graph is reached from the outer object down and read through
 * getters; the setters overwrite one field at a time with no checks, so nothing here validates the
 * data. Lists are handed out by reference, so a caller who edits a returned list changes what
 * every other holder of this bean sees.
 */
package com.belsaren.businessmvvm.data.bean;

import java.util.List;

public class GrammarTreasureLessonBean {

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

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The DataBean fields are independent of each other; nothing here links a part_list entry to
     * lesson_info, so any matching between them is left to the caller.
     */
    public static class DataBean {
        private LessonInfoBean lesson_info;
        private String video_course_name;
        /**
         * error_question_count reads 0 when never set, the same value as a real count of zero.
         */
        private int error_question_count;
        /**
         * part_list keeps the order in which it was filled; when never set it is null, so callers
         * must check for null before iterating.
         */
        private List<PartListBean> part_list;

        public LessonInfoBean getLesson_info() {
            return lesson_info;
        }

        public String getVideo_course_name() {
            return video_course_name;
        }

        public int getError_question_count() {
            return error_question_count;
        }

        public List<PartListBean> getPart_list() {
            return part_list;
        }

        public void setLesson_info(LessonInfoBean lesson_info) {
            this.lesson_info = lesson_info;
        }

        public void setVideo_course_name(String video_course_name) {
            this.video_course_name = video_course_name;
        }

        public void setError_question_count(int error_question_count) {
            this.error_question_count = error_question_count;
        }

        public void setPart_list(List<PartListBean> part_list) {
            this.part_list = part_list;
        }

        public static class LessonInfoBean {

            private int video_course_id;
            private int video_lesson_id;
            private int lesson_num;
            private String chinese_theme;
            private String english_theme;
            private int release_status;
            /**
             * created_at and updated_at are int, so each holds at most 2147483647; they are stored
             * exactly as given and are never compared or converted here.
             */
            private int created_at;
            private int updated_at;
            /**
             * is_show_content is a String rather than a boolean or an int, so callers must compare
             * its text; this class gives no value a meaning.
             */
            private String is_show_content;
            /**
             * word is typed List<String>, while sentence and knowledge_point below are List<?>.
             * Their elements carry no declared type, so code that reads them must test each
             * element's runtime class before casting.
             */
            private List<String> word;
            private List<?> sentence;
            private List<?> knowledge_point;

            public int getVideo_course_id() {
                return video_course_id;
            }

            public int getVideo_lesson_id() {
                return video_lesson_id;
            }

            public int getLesson_num() {
                return lesson_num;
            }

            public String getChinese_theme() {
                return chinese_theme;
            }

            public String getEnglish_theme() {
                return english_theme;
            }

            public int getRelease_status() {
                return release_status;
            }

            public int getCreated_at() {
                return created_at;
            }

            public int getUpdated_at() {
                return updated_at;
            }

            public String getIs_show_content() {
                return is_show_content;
            }

            public List<String> getWord() {
                return word;
            }

            public List<?> getSentence() {
                return sentence;
            }

            public List<?> getKnowledge_point() {
                return knowledge_point;
            }

            public void setVideo_course_id(int video_course_id) {
                this.video_course_id = video_course_id;
            }

            public void setVideo_lesson_id(int video_lesson_id) {
                this.video_lesson_id = video_lesson_id;
            }

            public void setLesson_num(int lesson_num) {
                this.lesson_num = lesson_num;
            }

            public void setChinese_theme(String chinese_theme) {
                this.chinese_theme = chinese_theme;
            }

            public void setEnglish_theme(String english_theme) {
                this.english_theme = english_theme;
            }

            public void setRelease_status(int release_status) {
                this.release_status = release_status;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(int updated_at) {
                this.updated_at = updated_at;
            }

            public void setIs_show_content(String is_show_content) {
                this.is_show_content = is_show_content;
            }

            public void setWord(List<String> word) {
                this.word = word;
            }

            public void setSentence(List<?> sentence) {
                this.sentence = sentence;
            }

            public void setKnowledge_point(List<?> knowledge_point) {
                this.knowledge_point = knowledge_point;
            }
        }

        public static class PartListBean {

            /**
             * All four PartListBean fields are int flags or ids with no range checks. A value
             * never set reads as 0, so a 0 in status, is_unlock or question_category cannot be
             * told apart from an absent one.
             */
            private int status;
            private int video_lesson_part_study_id;
            private int is_unlock;
            private int question_category;

            public int getStatus() {
                return status;
            }

            public int getVideo_lesson_part_study_id() {
                return video_lesson_part_study_id;
            }

            public int getIs_unlock() {
                return is_unlock;
            }

            public int getQuestion_category() {
                return question_category;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVideo_lesson_part_study_id(int video_lesson_part_study_id) {
                this.video_lesson_part_study_id = video_lesson_part_study_id;
            }

            public void setIs_unlock(int is_unlock) {
                this.is_unlock = is_unlock;
            }

            public void setQuestion_category(int question_category) {
                this.question_category = question_category;
            }
        }
    }
}
