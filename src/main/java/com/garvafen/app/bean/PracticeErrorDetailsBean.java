/*
 * Models a list of practice questions. Each DataBean is one question with its title, type, stem
 * parts, right answers, analysis and a select block of options. QuestionSelectBean and
 * QuestionStemBean mix parsed fields with state that their setters update, and ExtraBean is shared
 * by options and stems. The top-level data is a List, so the reply's data key must be a JSON
 * array.
 */
package com.garvafen.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class PracticeErrorDetailsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private QuestionSelectBean question_select;
        private int id;
        private int question_id;
        private List<QuestionStemBean> question_stem;
        /**
         * right_answer is separate from each stem's right_answer_arr, and nothing here keeps the
         * two consistent.
         */
        private List<String> right_answer;
        private List<AnswerAnalysisBean> answer_analysis;
        private String question_title;
        /**
         * question_type and question_stem_align_type are ints interpreted by calling code; both
         * read 0 when absent.
         */
        private int question_type;
        private int question_stem_align_type;

        public QuestionSelectBean getQuestion_select() {
            return question_select;
        }

        public int getId() {
            return id;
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

        public List<AnswerAnalysisBean> getAnswer_analysis() {
            return answer_analysis;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public int getQuestion_stem_align_type() {
            return question_stem_align_type;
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

        public static class QuestionSelectBean {
            /**
             * options keep JSON array order, so with a 1-based choice, a choice of 2 refers to
             * options.get(1).
             */
            private String type;
            private List<OptionsBean> options;

            /**
             * Local answer state, not sent by the server: the 1-based chosen option (0 = none), its
             * letter, the fill-in answers, and whether the question is still open for answering.
             */
            private int choice = 0;
            private String choiceStr;
            /**
             * Gson builds this class through its implicit no-argument constructor, so the empty
             * list and onClick = true are in place after parsing. With no setter for the list,
             * callers add answers to the list that getInputAnswerList returns.
             */
            private List<BLInputAnswerBean> inputAnswerList = new ArrayList<>();
            private boolean onClick = true;

            public String getType() {
                return type;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public int getChoice() {
                return choice;
            }

            /**
             * Stores any int without a range check, so a value below 0 or above options.size() is
             * kept as given.
             */
            public void setChoice(int choice) {
                this.choice = choice;
            }

            public String getChoiceStr() {
                return choiceStr;
            }

            public void setChoiceStr(String choiceStr) {
                this.choiceStr = choiceStr;
            }

            public List<BLInputAnswerBean> getInputAnswerList() {
                return inputAnswerList;
            }

            public boolean isOnClick() {
                return onClick;
            }

            /**
             * onClick changes only through this setter; nothing here updates it when choice or
             * choiceStr change, so callers keep them in step.
             */
            public void setOnClick(boolean onClick) {
                this.onClick = onClick;
            }

            public static class OptionsBean {
                private String content;
                private ExtraBean extra;

                public String getContent() {
                    return content;
                }

                public ExtraBean getExtra() {
                    return extra;
                }
            }
        }

        /**
         * A stem part: content text or content_arr pieces, a type string and an extra block. It
         * also carries answer, my_answer_arr, right_answer_arr, rightAnswer and isEnableEdit, most
         * of which have setters.
         */
        public static class QuestionStemBean {
            private String content;
            private List<String> content_arr;
            /**
             * Because the field is named isEnableEdit, the JSON key is isEnableEdit and the getter
             * is getIsEnableEdit.
             */
            private boolean isEnableEdit;
            private List<String> my_answer_arr;
            private List<String> right_answer_arr;
            private String type;
            private String answer;
            /**
             * rightAnswer defaults to false, so an unset stem reads as false.
             */
            private boolean rightAnswer;
            private ExtraBean extra;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getContent_arr() {
                return content_arr;
            }

            public boolean getIsEnableEdit() {
                return isEnableEdit;
            }

            public void setIsEnableEdit(boolean isEnableEdit) {
                this.isEnableEdit = isEnableEdit;
            }

            public List<String> getMy_answer_arr() {
                return my_answer_arr;
            }

            public void setMy_answer_arr(List<String> my_answer_arr) {
                this.my_answer_arr = my_answer_arr;
            }

            public List<String> getRight_answer_arr() {
                return right_answer_arr;
            }

            public void setRight_answer_arr(List<String> right_answer_arr) {
                this.right_answer_arr = right_answer_arr;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public boolean getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(boolean rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public ExtraBean getExtra() {
                return extra;
            }
        }
    }

    /**
     * The "extra" object of stems and options: the audio length in seconds, as text.
     */
    public static class ExtraBean {
        /**
         * ExtraBean sits outside DataBean so that OptionsBean and QuestionStemBean share it. time
         * is a string, so using it as a number needs parsing, which throws NumberFormatException
         * on non-numeric text.
         */
        private String time;

        public String getTime() {
            return time;
        }
    }
}
