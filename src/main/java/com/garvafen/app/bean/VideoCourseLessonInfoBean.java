/*
 * Reads one video lesson reply: code and message as Strings, and a data block with the video
 * title, URL and play time, study report URL, lesson name, course id and a question list. Each
 * question carries its type, audio, pop time, options, stem parts, right answers, comment audio,
 * duration and evaluation type. video_play_time is the only value with a setter; all other values
 * are read-only.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class VideoCourseLessonInfoBean {
    private DataBean data;
    /**
     * code is a String in this reply, not an int as in Result.
     */
    private String code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String video_title;
        private String video_url;
        private int video_play_time;

        public List<ListBean> getList() {
            return list;
        }

        public String getVideo_title() {
            return video_title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getVideo_play_time() {
            return video_play_time;
        }

        /**
         * Lets code overwrite the parsed play time in place, the only change this reply allows.
         */
        public void setVideo_play_time(int video_play_time) {
            this.video_play_time = video_play_time;
        }

        /**
         * These fields sit below the accessors, but Gson maps fields by name, so their place in
         * the class has no effect.
         */
        private String study_report_url;
        private String lesson_name;
        private int video_course_id;

        /** Empty when the lesson has no study report yet. */
        public String getStudy_report_url() {
            // Check for empty as well as null before using this as a link.
            return study_report_url;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public int getVideo_course_id() {
            return video_course_id;
        }

        public static class ListBean {
            private QuestionSelectBean question_select;
            private int question_type;
            private String question_audio;
            /**
             * pop_time and duration are plain ints read as sent; nothing here relates one to the
             * other.
             */
            private int pop_time;
            /** A list of {right, wrong} audio links, or of {star, video} for speaking questions. */
            private Object answer_comments;
            private int question_id;
            /**
             * A list, so one question can carry more than one right answer string.
             */
            private List<String> right_answer;
            private int test_kernel;
            private int duration;
            /**
             * The stem comes as a list of parts, each holding one content string.
             */
            private List<QuestionStemBean> question_stem;
            private String question_title;
            private int eval_type;

            public QuestionSelectBean getQuestion_select() {
                return question_select;
            }

            public int getQuestion_type() {
                return question_type;
            }

            public String getQuestion_audio() {
                return question_audio;
            }

            public int getPop_time() {
                return pop_time;
            }

            /**
             * Typed Object because the entries differ by question kind; Gson then gives a List of
             * Maps, so callers must cast and read the keys themselves.
             */
            public Object getAnswer_comments() {
                return answer_comments;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public List<String> getRight_answer() {
                return right_answer;
            }

            public int getTest_kernel() {
                return test_kernel;
            }

            public int getDuration() {
                return duration;
            }

            public List<QuestionStemBean> getQuestion_stem() {
                return question_stem;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public int getEval_type() {
                return eval_type;
            }

            public static class QuestionSelectBean {
                /** "text" or "img": how the options are shown. */
                private String type;
                /**
                 * Each option holds only content, read as text or as an image reference according
                 * to type.
                 */
                private List<OptionsBean> options;

                public String getType() {
                    return type;
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public static class OptionsBean {
                    private String content;

                    public String getContent() {
                        return content;
                    }
                }
            }

            public static class QuestionStemBean {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
