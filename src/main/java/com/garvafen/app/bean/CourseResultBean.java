/*
 * Holds a reply with an int code, a message and a DataBean of lesson results, which may in turn
 * nest one NextLessonInfoBean. The results include a star count, an accuracy held as a String, a
 * title and subtitle, three question or answer counts, a study id, and a share image and url.
 * Reading next-lesson data goes through getData and then getNext_lesson_info; both can return
 * null, so each level needs a check. Every type is a plain holder, and nothing computes or checks
 * values.
 */
package com.garvafen.app.bean;

public class CourseResultBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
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
         * stars is an int with no range check, and it reads 0 until set.
         */
        private int stars;
        /**
         * accuracy is a String, not a number, so any arithmetic on it needs parsing by the caller,
         * and malformed text is stored without complaint.
         */
        private String accuracy;
        private String title;
        private String subtitle;
        /**
         * The three counts are independent ints; nothing ties answer_num to the sum of
         * voice_question_num and single_question_num, so 3 voice, 2 single and 4 answers are
         * stored as given.
         */
        private int voice_question_num;
        private int single_question_num;
        private int answer_num;
        /**
         * Kept as a String, whereas next_lesson_info holds its lesson_id as an int.
         */
        private String video_lesson_study_id;
        private NextLessonInfoBean next_lesson_info;
        private String share_image;
        private String share_url;

        public String getAccuracy() {
            return accuracy;
        }

        public int getAnswer_num() {
            return answer_num;
        }

        public NextLessonInfoBean getNext_lesson_info() {
            return next_lesson_info;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getSingle_question_num() {
            return single_question_num;
        }

        public int getStars() {
            return stars;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_lesson_study_id() {
            return video_lesson_study_id;
        }

        public int getVoice_question_num() {
            return voice_question_num;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setAnswer_num(int answer_num) {
            this.answer_num = answer_num;
        }

        public void setNext_lesson_info(NextLessonInfoBean next_lesson_info) {
            this.next_lesson_info = next_lesson_info;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setSingle_question_num(int single_question_num) {
            this.single_question_num = single_question_num;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo_lesson_study_id(String video_lesson_study_id) {
            this.video_lesson_study_id = video_lesson_study_id;
        }

        public void setVoice_question_num(int voice_question_num) {
            this.voice_question_num = voice_question_num;
        }

        /**
         * Describes the following lesson: leeson and title text, a study report url, a
         * video_course_id as a String and an int lesson_id.
         */
        public static class NextLessonInfoBean {

            private String leeson;
            private String title;
            private String study_report_url;
            /**
             * video_course_id is a String while lesson_id is an int, so the two ids cannot be
             * compared without conversion.
             */
            private String video_course_id;
            private int lesson_id;

            public String getLeeson() {
                return leeson;
            }

            public int getLesson_id() {
                return lesson_id;
            }

            public String getStudy_report_url() {
                return study_report_url;
            }

            public String getTitle() {
                return title;
            }

            public String getVideo_course_id() {
                return video_course_id;
            }

            public void setLeeson(String leeson) {
                this.leeson = leeson;
            }

            public void setLesson_id(int lesson_id) {
                this.lesson_id = lesson_id;
            }

            public void setStudy_report_url(String study_report_url) {
                this.study_report_url = study_report_url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideo_course_id(String video_course_id) {
                this.video_course_id = video_course_id;
            }
        }
    }
}
