/*
 * Holds a practice analysis result as a tree of plain getter/setter holders with no logic of their
 * own: an outer envelope with a code, a message and a DataBean, which carries two lists, one of
 * AnswerListBean records and one of QuestionListBean records. Each question nests its option set
 * (QuestionSelectBean), its analysis nodes (AnswerAnalysisBean) and its stem nodes
 * (QuestionStemBean). No method here links an answer record to a question record, so the two lists
 * are held independently. Getters hand back the stored objects and lists themselves, and setters
 * keep the references they are passed, so a change made through one holder is seen by every other
 * holder of the same object.
 */
package com.belsaren.businessmvvm.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeAnalysisBean implements Serializable {
    /**
     * code and message are kept exactly as set, and nothing here interprets them, so deciding
     * whether code means success is left to callers.
     */
    private String code;
    /**
     * data stays null until setData is called, and getData does no null handling, so callers must
     * check it before reaching into the lists.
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

    /**
     * Both lists here have no initializer, unlike the list fields of the nested beans, so an
     * absent list reads back as null rather than as an empty list.
     */
    public static class DataBean {
        private List<AnswerListBean> answer_list;
        private List<QuestionListBean> question_list;

        public List<AnswerListBean> getAnswer_list() {
            return answer_list;
        }

        public List<QuestionListBean> getQuestion_list() {
            return question_list;
        }

        public void setAnswer_list(List<AnswerListBean> answer_list) {
            this.answer_list = answer_list;
        }

        public void setQuestion_list(List<QuestionListBean> question_list) {
            this.question_list = question_list;
        }

        /**
         * One stored answer record; every numeric field is an int that reads 0 when never set, so
         * an unset id and an id of 0 look the same to a caller.
         */
        public static class AnswerListBean {
            /**
             * add_time and repaired_time are plain ints; no unit or conversion is applied to them
             * here.
             */
            private int add_time;
            private int answer_result_id;
            private int class_id;
            private int evaluation_id;
            private int id;
            /**
             * is_del and is_repair are ints, not booleans, and any value is stored unchanged, so
             * callers decide which numbers count as set.
             */
            private int is_del;
            private int is_repair;
            private int question_id;
            private String repair_answer;
            private int repair_uid;
            private int repaired_time;
            private int result;
            private int user_id;
            /**
             * answer starts as an empty ArrayList, so getAnswer is non-null until setAnswer is
             * given null, while right_answer on the next line has no initializer and reads null
             * until set.
             */
            private List<String> answer = new ArrayList<>();
            private List<String> right_answer;

            public int getAdd_time() {
                return add_time;
            }

            /**
             * Returns the live list, so adding to it changes this record directly.
             */
            public List<String> getAnswer() {
                return answer;
            }

            public int getAnswer_result_id() {
                return answer_result_id;
            }

            public int getClass_id() {
                return class_id;
            }

            public int getEvaluation_id() {
                return evaluation_id;
            }

            public int getId() {
                return id;
            }

            public int getIs_del() {
                return is_del;
            }

            public int getIs_repair() {
                return is_repair;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public String getRepair_answer() {
                return repair_answer;
            }

            public int getRepair_uid() {
                return repair_uid;
            }

            public int getRepaired_time() {
                return repaired_time;
            }

            public int getResult() {
                return result;
            }

            /**
             * Returns null when setRight_answer was never called, unlike getAnswer, which returns
             * the empty default.
             */
            public List<String> getRight_answer() {
                return right_answer;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setAdd_time(int add_time) {
                this.add_time = add_time;
            }

            /**
             * Replaces the list reference outright; passing null discards the empty default from
             * the field initializer.
             */
            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public void setAnswer_result_id(int answer_result_id) {
                this.answer_result_id = answer_result_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setEvaluation_id(int evaluation_id) {
                this.evaluation_id = evaluation_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public void setIs_repair(int is_repair) {
                this.is_repair = is_repair;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public void setRepair_answer(String repair_answer) {
                this.repair_answer = repair_answer;
            }

            public void setRepair_uid(int repair_uid) {
                this.repair_uid = repair_uid;
            }

            public void setRepaired_time(int repaired_time) {
                this.repaired_time = repaired_time;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public void setRight_answer(List<String> right_answer) {
                this.right_answer = right_answer;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * One question with its stored answer and its right answer side by side; here both answer
         * and right_answer default to empty lists, unlike AnswerListBean, where right_answer
         * starts null.
         */
        public static class QuestionListBean {
            private int answer_analysis_align_type;
            private int answer_type;
            private int id;
            private int is_select;
            /**
             * question_select is null until set, and the options list inside it is also null by
             * default, so two null checks stand before any option can be read.
             */
            private QuestionSelectBean question_select;
            private int question_stem_align_type;
            private String question_title;
            private int question_type;
            private int question_type_id;
            /**
             * result is an int that reads 0 by default; nothing in this class compares answer with
             * right_answer to derive it.
             */
            private int result;
            private int spell_type;
            /**
             * answer holds a list of strings while myAnswer below holds a single String; the two
             * are separate fields and no method keeps them in step.
             */
            private List<String> answer = new ArrayList<>();
            private List<AnswerAnalysisBean> answer_analysis;
            private List<QuestionStemBean> question_stem;
            private List<String> right_answer = new ArrayList<>();

            /**
             * myAnswer has no initializer, so it reads null until setMyAnswer is called.
             */
            private String myAnswer;

            public List<String> getAnswer() {
                return answer;
            }

            public List<AnswerAnalysisBean> getAnswer_analysis() {
                return answer_analysis;
            }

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

            public String getMyAnswer() {
                return myAnswer;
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

            public int getResult() {
                return result;
            }

            /**
             * Returns the live list; while it is still the empty default, adding to it changes
             * this question directly.
             */
            public List<String> getRight_answer() {
                return right_answer;
            }

            public int getSpell_type() {
                return spell_type;
            }

            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public void setAnswer_analysis(List<AnswerAnalysisBean> answer_analysis) {
                this.answer_analysis = answer_analysis;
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

            public void setMyAnswer(String myAnswer) {
                this.myAnswer = myAnswer;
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

            public void setResult(int result) {
                this.result = result;
            }

            /**
             * Passing null replaces the empty default, so later getRight_answer calls return null.
             */
            public void setRight_answer(List<String> right_answer) {
                this.right_answer = right_answer;
            }

            public void setSpell_type(int spell_type) {
                this.spell_type = spell_type;
            }

            /**
             * type is a free String and options is null until set; no check ties the type to the
             * number of options.
             */
            public static class QuestionSelectBean {
                private String type;
                private List<OptionsBean> options;

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public String getType() {
                    return type;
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
                     * Keeps time as a String, not a number; it is a separate class from
                     * QuestionStemBean.ExtraBean below even though both hold only a time string,
                     * so one cannot be assigned where the other is expected.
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
             * One analysis node made of three strings, each null until its setter is called.
             */
            public static class AnswerAnalysisBean {
                private String content;
                private String nodeName;
                private String type;

                public String getContent() {
                    return content;
                }

                public String getNodeName() {
                    return nodeName;
                }

                public String getType() {
                    return type;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setNodeName(String nodeName) {
                    this.nodeName = nodeName;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Besides content and type, each stem node carries answer-related state: its four
             * string lists start empty, answer starts as an empty string and isRightAnswer as
             * false, so a new node returns non-null values from every getter except content,
             * extra, nodeName and type.
             */
            public static class QuestionStemBean {
                private String content;
                private ExtraBean extra;
                private String nodeName;
                private String type;
                private List<String> content_arr = new ArrayList<>();
                private List<String> my_answer_arr = new ArrayList<>();
                private String answer = "";
                private List<String> right_answer_arr = new ArrayList<>();
                private List<String> input_answer_text = new ArrayList<>();
                /**
                 * isRightAnswer reads false by default; its accessors are named getRightAnswer and
                 * setRightAnswer, without the field's "is" prefix.
                 */
                private boolean isRightAnswer;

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

                public List<String> getInput_answer_text() {
                    return input_answer_text;
                }

                public List<String> getMy_answer_arr() {
                    return my_answer_arr;
                }

                public String getNodeName() {
                    return nodeName;
                }

                /**
                 * Returns false until setRightAnswer(true) is called; nothing here computes it
                 * from my_answer_arr and right_answer_arr, so the caller must keep the three
                 * consistent.
                 */
                public boolean getRightAnswer() {
                    return isRightAnswer;
                }

                public List<String> getRight_answer_arr() {
                    return right_answer_arr;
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

                public void setInput_answer_text(List<String> input_answer_text) {
                    this.input_answer_text = input_answer_text;
                }

                /**
                 * Keeps the caller's list itself, so later changes made through the caller's
                 * reference show up here too.
                 */
                public void setMy_answer_arr(List<String> my_answer_arr) {
                    this.my_answer_arr = my_answer_arr;
                }

                public void setNodeName(String nodeName) {
                    this.nodeName = nodeName;
                }

                public void setRightAnswer(boolean rightAnswer) {
                    isRightAnswer = rightAnswer;
                }

                public void setRight_answer_arr(List<String> right_answer_arr) {
                    this.right_answer_arr = right_answer_arr;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Same shape as OptionsBean.ExtraBean above, but a distinct type; time is null
                 * until set.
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
