/*
 * Models a response that lists questions: the wrapper holds an int code, a message and a list of
 * DataBean questions, each with a QuestionSelectBean of options and a list of QuestionStemBean
 * parts. The classes have no behaviour beyond field access, and the one explicit constructor, in
 * QuestionSelectBean, only seeds type and inputAnswerList so they are non-null. Several fields
 * here start null where the matching question fields in PracticeAnalysisBean start empty, so code
 * that handles both trees cannot assume the same defaults.
 */
package com.garvafen.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper listing practice questions. Code is an int here, unlike the String code in the
 * other wrappers. The nested beans shown here are Serializable as well, so the whole response can
 * be passed with Java serialization.
 */
public class PracticeContentBean implements Serializable{

    /**
     * An int, so an absent value reads 0; matching it against the String codes of the other
     * wrappers needs a conversion.
     */
    private int code;
    private String message;
    /**
     * Null until setData; getData returns the stored list itself, so callers that add or remove
     * questions change this response.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * question_title, question_select and question_stem have no initializers, so a new DataBean
     * returns null from all three getters, whereas PracticeAnalysisBean.QuestionListBean starts
     * its title as an empty string and its stem as an empty list.
     */
    public static class DataBean implements Serializable {
        private int answer_analysis_align_type;
        private int answer_type;
        private int id;
        private int is_select;
        private QuestionSelectBean question_select;
        private int question_stem_align_type;
        private String question_title;
        private int question_type;
        private int spell_type;
        private List<QuestionStemBean> question_stem;

        public int getAnswer_analysis_align_type() {
            return answer_analysis_align_type;
        }

        public int getAnswer_type() {
            return answer_type;
        }

        public int getId() {
            return id;
        }

        public int getIs_select() {
            return is_select;
        }

        public QuestionSelectBean getQuestion_select() {
            return question_select;
        }

        public List<QuestionStemBean> getQuestion_stem() {
            return question_stem;
        }

        public int getQuestion_stem_align_type() {
            return question_stem_align_type;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public int getSpell_type() {
            return spell_type;
        }

        public void setAnswer_analysis_align_type(int answer_analysis_align_type) {
            this.answer_analysis_align_type = answer_analysis_align_type;
        }

        public void setAnswer_type(int answer_type) {
            this.answer_type = answer_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public void setQuestion_select(QuestionSelectBean question_select) {
            this.question_select = question_select;
        }

        public void setQuestion_stem(List<QuestionStemBean> question_stem) {
            this.question_stem = question_stem;
        }

        public void setQuestion_stem_align_type(int question_stem_align_type) {
            this.question_stem_align_type = question_stem_align_type;
        }

        public void setQuestion_title(String question_title) {
            this.question_title = question_title;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        public void setSpell_type(int spell_type) {
            this.spell_type = spell_type;
        }


        /**
         * content, extra, nodeName and type start null, whereas the class of the same name in
         * PracticeAnalysisBean starts type as an empty string; content_arr, my_answer_arr and
         * answer start empty here.
         */
        public static class QuestionStemBean implements Serializable {

            private String content;
            private ExtraBean extra;
            private String nodeName;
            private String type;

            private List<String> content_arr = new ArrayList<>();
            private List<String> my_answer_arr = new ArrayList<>();
            private String answer = "";

            public String getAnswer() {
                return answer;
            }

            public String getContent() {
                return content;
            }

            public List<String> getContent_arr() {
                return content_arr;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            public List<String> getMy_answer_arr() {
                return my_answer_arr;
            }

            public String getNodeName() {
                return nodeName;
            }

            public String getType() {
                return type;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContent_arr(List<String> content_arr) {
                this.content_arr = content_arr;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            public void setMy_answer_arr(List<String> my_answer_arr) {
                this.my_answer_arr = my_answer_arr;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * A separate class from QuestionSelectBean.OptionsBean.ExtraBean and from both
             * ExtraBean classes in PracticeAnalysisBean, though all hold one String time that
             * starts null.
             */
            public static class ExtraBean implements Serializable {

                private String time;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }

        /**
         * options has no initializer and the constructor does not set it, so getOptions returns
         * null until setOptions runs, even though type and inputAnswerList start non-null.
         */
        public static class QuestionSelectBean implements Serializable {

            private String type;
            private List<OptionsBean> options;

            /**
             * Holds BLInputAnswerBean elements; for Java serialization of this bean to succeed,
             * each element must itself be Serializable at runtime, since the list is an ordinary
             * non-transient field.
             */
            private List<BLInputAnswerBean> inputAnswerList;
            /**
             * The explicit 0 matches Java's default and runs before the constructor body. No range
             * is enforced, so setChoice stores any int.
             */
            private int choice = 0;

            /**
             * Runs for every new QuestionSelectBean; declaring it removes the implicit default
             * constructor, but since it takes no arguments, no-arg creation still works.
             */
            public QuestionSelectBean(){
                super();
                type = "";
                inputAnswerList = new ArrayList<>();
            }

            public int getChoice() {
                return choice;
            }


            /**
             * Returns the live list, so entries can be added in place; setInputAnswerList replaces
             * it with the caller's list by reference, and passing null makes later reads return
             * null.
             */
            public List<BLInputAnswerBean> getInputAnswerList() {
                return inputAnswerList;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public String getType() {
                return type;
            }

            public void setChoice(int choice) {
                this.choice = choice;
            }


            public void setInputAnswerList(List<BLInputAnswerBean> inputAnswerList) {
                this.inputAnswerList = inputAnswerList;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * content and extra both start null, unlike the option class in PracticeAnalysisBean,
             * whose content starts as an empty string.
             */
            public static class OptionsBean implements Serializable {

                private String content;
                private ExtraBean extra;

                public String getContent() {
                    return content;
                }

                public ExtraBean getExtra() {
                    return extra;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setExtra(ExtraBean extra) {
                    this.extra = extra;
                }

                public static class ExtraBean implements Serializable {

                    private String time;

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }
                }
            }
        }
    }
}
