/*
 * Models a reply with a code and a data block holding a list of questions. Each question has a
 * title, an id, stem nodes, right answers, a duration and an eval_type, with no options, analysis,
 * sub-questions or message. Every member has a getter and none has a setter, so an instance is
 * read-only to other code once filled.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class GrammerChivoxNewBean {
    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        /**
         * getList returns the list itself and is null until filled. Each of data, list,
         * question_stem and extra can be null, so a reader walking the chain must check every
         * step.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String question_title;
            private int question_id;
            private List<QuestionStemBean> question_stem;
            private List<String> right_answer;
            private int duration;
            private int eval_type;

            public String getQuestion_title() {
                return question_title;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public List<QuestionStemBean> getQuestion_stem() {
                return question_stem;
            }

            public List<String> getRight_answer() {
                return right_answer;
            }

            public int getDuration() {
                return duration;
            }

            public int getEval_type() {
                return eval_type;
            }

            public static class QuestionStemBean {
                private String content;
                private String type;
                private ExtraBean extra;

                public String getContent() {
                    return content;
                }

                public String getType() {
                    return type;
                }

                public ExtraBean getExtra() {
                    return extra;
                }

                /**
                 * Audio stems carry their length in seconds, as text.
                 */
                public static class ExtraBean {
                    /**
                     * time is text and is null when absent, so it must be parsed and null-checked
                     * before any arithmetic.
                     */
                    private String time;

                    public String getTime() {
                        return time;
                    }
                }
            }
        }
    }
}
