/*
 * Models a reply made of a code, a message and a list of questions. Each question has a title, an
 * id, stem nodes, a selection block of options, right answers, analysis nodes, a duration, an
 * eval_type and a list of sub-questions. The sub-questions repeat the same selection, answer,
 * analysis and stem shape under X-suffixed types. Both selection blocks keep mutable pick state
 * beside the data they were filled with. Stem and option nodes may each carry an extra block
 * holding a time value.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class GrammerChivoxBean {
    /**
     * data is null until filled, and getData hands back the list itself, so a caller that edits it
     * changes this reply.
     */
    private List<DataBean> data;
    /**
     * code and message have getters only. The class does not interpret code, so comparing it
     * against any success value is left to callers.
     */
    private int code;
    private String message;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * The top-level question keeps its selection in QuestionSelectBean, while each subordinate
         * uses QuestionSelectBeanX. They are distinct types with the same members, so code written
         * for one cannot take the other without a conversion.
         */
        private QuestionSelectBean question_select;
        /**
         * Top-level questions are keyed by question_id, while subordinates use a field named id.
         */
        private int question_id;
        /**
         * right_answer is a list of strings, so it can hold several entries. When it is null or
         * empty, there is nothing to compare a pick against.
         */
        private List<String> right_answer;
        private List<QuestionSubordinatesBean> question_subordinates;
        /**
         * answer_analysis is the one list in DataBean with a setter, so it can be swapped after
         * filling; the other lists only have getters.
         */
        private List<AnswerAnalysisBean> answer_analysis;
        private String question_title;
        /**
         * Each stem node pairs content with a type string and an extra block that may be null. The
         * type decides nothing in this class, so how content is shown is up to the reader.
         */
        private List<QuestionStemBean> question_stem;
        private int duration;
        private int eval_type;

        public QuestionSelectBean getQuestion_select() {
            return question_select;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public List<String> getRight_answer() {
            return right_answer;
        }

        public List<QuestionSubordinatesBean> getQuestion_subordinates() {
            return question_subordinates;
        }

        public List<AnswerAnalysisBean> getAnswer_analysis() {
            return answer_analysis;
        }

        public void setAnswer_analysis(List<AnswerAnalysisBean> answer_analysis) {
            this.answer_analysis = answer_analysis;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public List<QuestionStemBean> getQuestion_stem() {
            return question_stem;
        }

        public int getDuration() {
            return duration;
        }

        public int getEval_type() {
            return eval_type;
        }

        public static class AnswerAnalysisBean {
            private String content;
            private String type;

            public String getContent() {
                return content;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * choice, isOnClick and choiceStr are not updated together by this class. A caller that
         * records a pick must set each one itself, or they can disagree, for example choice 2
         * alongside a null choiceStr.
         */
        public static class QuestionSelectBean {
            private String type;
            /** Set by the UI after a pick: the 1-based option index, 0 when nothing is picked. */
            private int choice = 0;
            /** Options stay clickable until setOnClick(false) is called. */
            private boolean isOnClick = true;
            /** The picked option letters, set by the UI. */
            private String choiceStr;
            /**
             * options is null until filled, and the getter returns the list itself, so setContent
             * on an option changes the object every holder of this bean sees.
             */
            private List<OptionsBean> options;

            public int getChoice() {
                return choice;
            }

            public void setChoice(int choice) {
                this.choice = choice;
            }

            public boolean isOnClick() {
                return isOnClick;
            }

            public void setOnClick(boolean onClick) {
                isOnClick = onClick;
            }

            public String getChoiceStr() {
                return choiceStr;
            }

            public void setChoiceStr(String choiceStr) {
                this.choiceStr = choiceStr;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public String getType() {
                return type;
            }

            public static class OptionsBean {
                private String content;
                private ExtraBean extra;

                public String getContent() {
                    return content;
                }

                /**
                 * setContent rewrites an option's text in place after filling.
                 */
                public void setContent(String content) {
                    this.content = content;
                }

                public ExtraBean getExtra() {
                    return extra;
                }

                /** Extra data of a node; time is the audio length in seconds, kept as a String. */
                public static class ExtraBean {
                    /**
                     * time stays null when its key is absent. A caller turning it into a number
                     * must handle null as well as non-numeric text, both of which Integer.parseInt
                     * rejects with NumberFormatException.
                     */
                    private String time;

                    public String getTime() {
                        return time;
                    }
                }
            }
        }

        public static class QuestionStemBean {
            private String content;
            private String type;
            private ExtraBean extra;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            /** Extra data of a node; time is the audio length in seconds, kept as a String. */
            public static class ExtraBean {
                private String time;

                public String getTime() {
                    return time;
                }
            }
        }

        /**
         * A sub-question holds its own copies of the selection, answer, analysis and stem parts of
         * DataBean, so each keeps its own pick state. It has no title, duration or eval_type of
         * its own.
         */
        public static class QuestionSubordinatesBean {
            private QuestionSelectBeanX question_select;
            private int id;
            private List<String> right_answer;
            private List<AnswerAnalysisBeanX> answer_analysis;
            private List<QuestionStemBeanX> question_stem;

            public QuestionSelectBeanX getQuestion_select() {
                return question_select;
            }

            public int getId() {
                return id;
            }

            public List<String> getRight_answer() {
                return right_answer;
            }

            public List<AnswerAnalysisBeanX> getAnswer_analysis() {
                return answer_analysis;
            }

            /**
             * As in DataBean, answer_analysis can be replaced at this level; question_stem can be
             * replaced here too.
             */
            public void setAnswer_analysis(List<AnswerAnalysisBeanX> answer_analysis) {
                this.answer_analysis = answer_analysis;
            }

            public List<QuestionStemBeanX> getQuestion_stem() {
                return question_stem;
            }

            public void setQuestion_stem(List<QuestionStemBeanX> question_stem) {
                this.question_stem = question_stem;
            }

            public static class AnswerAnalysisBeanX {
                private String content;
                private String type;

                public String getContent() {
                    return content;
                }

                public String getType() {
                    return type;
                }
            }

            /**
             * Mirrors QuestionSelectBean member for member, but a change to one type does not
             * reach the other. Pick-handling code written for both must be edited in both places.
             */
            public static class QuestionSelectBeanX {
                private String type;
                /** Set by the UI after a pick: the 1-based option index, 0 when nothing is picked. */
                private int choice = 0;
                /** Options stay clickable until setOnClick(false) is called. */
                private boolean isOnClick = true;
                /** The picked option letters, set by the UI. */
                private String choiceStr;
                private List<OptionsBeanX> options;

                public int getChoice() {
                    return choice;
                }

                public void setChoice(int choice) {
                    this.choice = choice;
                }

                public boolean isOnClick() {
                    return isOnClick;
                }

                public void setOnClick(boolean onClick) {
                    isOnClick = onClick;
                }

                public String getChoiceStr() {
                    return choiceStr;
                }

                public void setChoiceStr(String choiceStr) {
                    this.choiceStr = choiceStr;
                }

                public List<OptionsBeanX> getOptions() {
                    return options;
                }

                public String getType() {
                    return type;
                }

                public static class OptionsBeanX {
                    private String content;
                    private ExtraBean extra;

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public ExtraBean getExtra() {
                        return extra;
                    }

                    /** Extra data of a node; time is the audio length in seconds, kept as a String. */
                    public static class ExtraBean {
                        private String time;

                        public String getTime() {
                            return time;
                        }
                    }
                }
            }

            /**
             * Same members as QuestionStemBean, declared in another order, which has no effect on
             * how the fields are filled or read.
             */
            public static class QuestionStemBeanX {
                private String content;
                private ExtraBean extra;
                private String type;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public ExtraBean getExtra() {
                    return extra;
                }

                public String getType() {
                    return type;
                }

                /** Extra data of a node; time is the audio length in seconds, kept as a String. */
                public static class ExtraBean {
                    private String time;

                    public String getTime() {
                        return time;
                    }
                }
            }
        }
    }
}
