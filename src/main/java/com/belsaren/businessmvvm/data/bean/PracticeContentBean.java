/*
 * Holds a list of practice questions under a code and message envelope, through plain getters and
 * setters with no logic. Each ListBean carries question settings as ints and strings, a PivotBean
 * holding two ids, a QuestionSelectBean with options plus a choice index and an input answer list,
 * and a list of QuestionStemBean nodes. The choice, inputAnswerList, content_arr, my_answer_arr
 * and answer fields start with values, so they give callers non-null defaults, while other objects
 * and lists start null. Getters return the stored lists themselves and setters keep the references
 * passed, so callers share and can change the same data.
 */
package com.belsaren.businessmvvm.data.bean;

import java.util.ArrayList;
import java.util.List;

public class PracticeContentBean {
    private String code;
    /**
     * data stays null until setData is called.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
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
         * list has no initializer, so getList returns null, not an empty list, until setList is
         * called.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One question; unlike the question bean in PracticeAnalysisBean it holds no answer, right
         * answer, analysis or result fields, and question_stem is null until set.
         */
        public static class ListBean {
            private int answer_analysis_align_type;
            private int answer_type;
            private int id;
            private int is_select;
            /**
             * pivot is null until set, so both of its ids are out of reach until then.
             */
            private PivotBean pivot;
            private QuestionSelectBean question_select;
            private int question_stem_align_type;
            private String question_title;
            private int question_type;
            private int question_type_id;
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

            public PivotBean getPivot() {
                return pivot;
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

            public int getQuestion_type_id() {
                return question_type_id;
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

            public void setPivot(PivotBean pivot) {
                this.pivot = pivot;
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

            public void setQuestion_type_id(int question_type_id) {
                this.question_type_id = question_type_id;
            }

            public void setSpell_type(int spell_type) {
                this.spell_type = spell_type;
            }

            /**
             * Pairs two int ids, each reading 0 when never set.
             */
            public static class PivotBean {
                private int evaluation_id;
                private int evaluation_question_id;

                public int getEvaluation_id() {
                    return evaluation_id;
                }

                public int getEvaluation_question_id() {
                    return evaluation_question_id;
                }

                public void setEvaluation_id(int evaluation_id) {
                    this.evaluation_id = evaluation_id;
                }

                public void setEvaluation_question_id(int evaluation_question_id) {
                    this.evaluation_question_id = evaluation_question_id;
                }
            }

            /**
             * type and options start null, while choice and inputAnswerList start with values, so
             * a new instance has a selection index and an answer list ready before any option is
             * loaded.
             */
            public static class QuestionSelectBean {
                private String type;
                /**
                 * The explicit 0 is the value an int field would get anyway; setChoice keeps any
                 * int without checking it against options, so a choice of 5 with three options is
                 * stored as is.
                 */
                private int choice = 0;
                /**
                 * Starts as an empty list, so getInputAnswerList is non-null until
                 * setInputAnswerList is given null.
                 */
                private List<BLInputAnswerNewBean> inputAnswerList = new ArrayList<>();
                private List<OptionsBean> options;

                public int getChoice() {
                    return choice;
                }

                /**
                 * Returns the live list, so adding elements through it changes this bean.
                 */
                public List<BLInputAnswerNewBean> getInputAnswerList() {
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

                /**
                 * Keeps the reference passed rather than a copy, so the caller and this bean share
                 * the same list.
                 */
                public void setInputAnswerList(List<BLInputAnswerNewBean> inputAnswerList) {
                    this.inputAnswerList = inputAnswerList;
                }

                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * content is stored as given and extra is null unless setExtra is called.
                 */
                public static class OptionsBean {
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

                    /**
                     * time is a String and is null until set; this class is distinct from
                     * QuestionStemBean.ExtraBean below.
                     */
                    public static class ExtraBean {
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

            /**
             * One stem node; content_arr and my_answer_arr start empty and answer starts as an
             * empty string, so those getters return non-null values on a new node, while content,
             * extra, nodeName and type start null.
             */
            public static class QuestionStemBean {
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

                /**
                 * Returns the live list, so adding to it changes this stem node directly.
                 */
                public List<String> getMy_answer_arr() {
                    return my_answer_arr;
                }

                public String getNodeName() {
                    return nodeName;
                }

                public String getType() {
                    return type;
                }

                /**
                 * setAnswer(null) replaces the empty-string default, after which getAnswer returns
                 * null.
                 */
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

                /**
                 * Keeps the caller's list itself, so later changes through the caller's reference
                 * appear here.
                 */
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
                 * Same shape as OptionsBean.ExtraBean but a separate type, so the two cannot be
                 * assigned to each other.
                 */
                public static class ExtraBean {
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
