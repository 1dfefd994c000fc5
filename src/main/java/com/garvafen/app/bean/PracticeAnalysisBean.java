/*
 * Models a nested practice-analysis response as plain objects: the wrapper holds one DataBean,
 * which holds a list of AnswerListBean records and a list of QuestionListBean entries, and each
 * question nests a QuestionSelectBean with OptionsBean items, a list of QuestionStemBean parts and
 * a list of AnswerAnalysisBean parts. No method computes, validates or copies anything; each
 * accessor reads or replaces exactly one field, so any consistency between the two lists is up to
 * the code that fills and reads the tree. Getters return the stored list objects, so a caller that
 * adds to one changes this object. Some fields start as empty lists or strings and others start
 * null, so check the defaults below before dereferencing.
 */
package com.garvafen.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for a practice analysis: a status code, a message and a data payload.
 * Implements Serializable, as do the nested DataBean classes, so an instance with non-null data
 * can go into a Bundle or Intent.
 */
public class PracticeAnalysisBean implements Serializable{

    /**
     * Kept as a String, while PracticeContentBean keeps its code as an int, so compare values here
     * with equals rather than ==; null until setCode runs.
     */
    private String code;
    /**
     * Null on a new instance, so getData() must be checked before reaching into answer_list or
     * question_list.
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
     * None of the classes in this file declares a serialVersionUID, so the JVM derives one from
     * each class's shape; adding, removing or retyping a field makes previously serialized
     * instances fail to read back with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        /**
         * Both lists start null, unlike most list fields in the nested classes, so on a new
         * DataBean both getters return null rather than an empty list. Java serialization also
         * needs every list stored here, and every element in it, to be Serializable at runtime,
         * which a list passed to a setter must satisfy.
         */
        private List<AnswerListBean> answer_list;
        private List<QuestionListBean> question_list;

        public List<AnswerListBean> getAnswer_list() {
            return answer_list;
        }

        public List<QuestionListBean> getQuestion_list() {
            return question_list;
        }

        /**
         * Stores the caller's list by reference; later changes the caller makes to it show through
         * getAnswer_list, and the same holds for every list setter in this file.
         */
        public void setAnswer_list(List<AnswerListBean> answer_list) {
            this.answer_list = answer_list;
        }

        public void setQuestion_list(List<QuestionListBean> question_list) {
            this.question_list = question_list;
        }

        /**
         * Flat record of int ids, flags and times plus one string and two string lists. Every int
         * field starts at 0, so a field the filler never set cannot be told from a real 0.
         */
        public static class AnswerListBean implements Serializable {

            private int add_time;
            private int answer_result_id;
            private int class_id;
            private int evaluation_id;
            private int id;
            private int is_del;
            private int is_repair;
            private int question_id;
            /**
             * The only String field in this class, and it has no initializer, so getRepair_answer
             * returns null until set.
             */
            private String repair_answer;
            private int repair_uid;
            private int repaired_time;
            private int result;
            private int user_id;
            /**
             * Both lists start as empty ArrayLists, so a new record never returns null from
             * getRight_answer or getAnswer; passing null to either setter undoes that, and later
             * getters return null.
             */
            private List<String> right_answer = new ArrayList<>();
            private List<String> answer = new ArrayList<>();

            public int getAdd_time() {
                return add_time;
            }

            /**
             * Returns the stored list, not a copy: adding to or clearing the result changes this
             * record, and any other object holding the same list sees it too.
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

            public List<String> getRight_answer() {
                return right_answer;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setAdd_time(int add_time) {
                this.add_time = add_time;
            }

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
         * Carries every field of PracticeContentBean.DataBean plus question_type_id, result,
         * right_answer, answer and answer_analysis. Its nested classes are separate types from the
         * like-named ones there, so data moves between the two trees only by copying field by
         * field.
         */
        public static class QuestionListBean implements Serializable {

            private int answer_analysis_align_type;
            private int answer_type;
            private int id;
            private int is_select;
            /**
             * No default, so getQuestion_select returns null on a new entry even though the
             * QuestionSelectBean type itself starts with non-null fields.
             */
            private QuestionSelectBean question_select;
            private int question_stem_align_type;
            /**
             * Starts as an empty string, so string methods work on a new entry; the same field in
             * PracticeContentBean.DataBean starts null.
             */
            private String question_title = "";
            private int question_type;
            private int question_type_id;
            private int result;
            private int spell_type;
            /**
             * The only list field here without an initializer: getAnswer_analysis returns null
             * until set, while question_stem, right_answer and answer start as empty lists.
             */
            private List<AnswerAnalysisBean> answer_analysis;
            private List<QuestionStemBean> question_stem = new ArrayList<>();
            private List<String> right_answer = new ArrayList<>();
            private List<String> answer = new ArrayList<>();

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

            public void setRight_answer(List<String> right_answer) {
                this.right_answer = right_answer;
            }

            public void setSpell_type(int spell_type) {
                this.spell_type = spell_type;
            }

            /**
             * Both fields have defaults, an empty type string and an empty options list. It lacks
             * the choice and inputAnswerList fields that the same-named class in
             * PracticeContentBean has, so it cannot hold that extra state.
             */
            public static class QuestionSelectBean implements Serializable {

                private String type = "";
                private List<OptionsBean> options = new ArrayList<>();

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

                public static class OptionsBean implements Serializable {

                    /**
                     * content starts as an empty string and extra starts null, so a new option
                     * returns null from getExtra.
                     */
                    private String content = "";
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
                     * A distinct type from QuestionStemBean.ExtraBean although both hold one
                     * String time field, so neither can be assigned where the other is expected.
                     * time starts null and is stored unparsed, leaving any format checks to
                     * callers.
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
            }

            /**
             * content, extra and nodeName start null; type, answer and all four string lists start
             * empty, so only the first three need null checks on a new part.
             */
            public static class QuestionStemBean implements Serializable {

                private String content;
                private ExtraBean extra;
                private String nodeName;
                private String type = "";
                /**
                 * Four independent lists; nothing here keeps their sizes in step, so code that
                 * reads them by a shared index must check each size itself.
                 */
                private List<String> content_arr = new ArrayList<>();
                private List<String> my_answer_arr = new ArrayList<>();
                private List<String> right_answer_arr = new ArrayList<>();
                private List<String> input_answer_text = new ArrayList<>();
                private String answer = "";

                /**
                 * Defaults to false. Its accessors are getRightAnswer and setRightAnswer, so
                 * JavaBeans introspection reports a boolean property named rightAnswer read
                 * through the get-prefixed method, not an isRightAnswer method.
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

                public boolean getRightAnswer() {
                    return isRightAnswer;
                }

                public List<String> getRight_answer_arr() {
                    return right_answer_arr;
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

                public void setInput_answer_text(List<String> input_answer_text) {
                    this.input_answer_text = input_answer_text;
                }

                public void setMy_answer_arr(List<String> my_answer_arr) {
                    this.my_answer_arr = my_answer_arr;
                }

                public void setNodeName(String nodeName) {
                    this.nodeName = nodeName;
                }

                /**
                 * Assigns the field without this., which works because the parameter name
                 * rightAnswer does not shadow isRightAnswer.
                 */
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
                 * Same one-field shape as OptionsBean.ExtraBean but a separate class; code that
                 * handles both kinds of time value needs two paths or a shared copy step.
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
             * type starts as an empty string while content and nodeName start null. Its three
             * fields match three of QuestionStemBean's String fields by name, yet the two classes
             * are unrelated types.
             */
            public static class AnswerAnalysisBean implements Serializable {

                private String content;
                private String nodeName;
                private String type = "";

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
        }
    }
}
