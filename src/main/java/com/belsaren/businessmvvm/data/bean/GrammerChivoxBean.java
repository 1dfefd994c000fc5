/*
 * Models a question-list response: an integer code, a message and a DataBean whose list holds one
 * ListBean per question. Each ListBean carries scalar settings, a selection block
 * (QuestionSelectBean with its options), lists of stem and analysis nodes, and a list of
 * QuestionSubordinatesBean entries. Those entries repeat the same layout one level down through
 * the X-suffixed classes. Every getter returns the stored reference unchanged, and the only fields
 * given starting values are choice and isOnClick in each selection block.
 */
package com.belsaren.businessmvvm.data.bean;

import java.util.List;

public class GrammerChivoxBean {

    /**
     * code is an int here, unlike the String code of GrammarCategoryInfoBean and
     * GrammarTreasureLessonBean, so code that compares codes across these responses must convert
     * one side. A code never set reads as 0.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * list is null when never set; each element is one question, kept in the order in which
         * the list was filled.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Every int field in ListBean reads 0 when never set, so 0 cannot mark an absent
             * value. duration and pop_time are plain ints with no unit or range enforced here.
             */
            private int id;
            private String question_title;
            private int question_category;
            private int duration;
            private int test_kernel;
            private int eval_type;
            private int question_id;
            private int question_type;
            private String question_audio;
            private int pop_time;
            /**
             * right_answer_pronunciation is typed Object, so it may hold null, a string, a number,
             * a list or a map. Callers must check its runtime class with instanceof before
             * casting.
             */
            private Object right_answer_pronunciation;
            /**
             * question_select is a single object, unlike question_stem and answer_analysis, which
             * are lists; it is null when no selection block was set.
             */
            private QuestionSelectBean question_select;
            /**
             * question_select_type is an int kept apart from question_select.type, which is a
             * String; nothing here keeps the two consistent.
             */
            private int question_select_type;
            /**
             * answer_comments and right_answer are List<?>, so their elements have no declared
             * type, and reading them needs a runtime type check on each element.
             */
            private List<?> answer_comments;
            /**
             * created_at and updated_at are int, capped at 2147483647, and are never converted or
             * compared in this class.
             */
            private int created_at;
            private int updated_at;
            /**
             * question_stem and answer_analysis hold nodes in list order. Each node has type,
             * nodeName and content strings, and a stem node also has an extra object with a time
             * string.
             */
            private List<QuestionStemBean> question_stem;
            private List<?> right_answer;
            private List<AnswerAnalysisBean> answer_analysis;
            /**
             * question_subordinates nests a second level of questions. Each
             * QuestionSubordinatesBean uses its own X-suffixed classes, so its parts cannot be
             * assigned to the matching ListBean fields even where the fields are identical.
             */
            private List<QuestionSubordinatesBean> question_subordinates;

            public int getId() {
                return id;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public int getQuestion_category() {
                return question_category;
            }

            public int getDuration() {
                return duration;
            }

            public int getTest_kernel() {
                return test_kernel;
            }

            public int getEval_type() {
                return eval_type;
            }

            public int getQuestion_id() {
                return question_id;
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

            public Object getRight_answer_pronunciation() {
                return right_answer_pronunciation;
            }

            public QuestionSelectBean getQuestion_select() {
                return question_select;
            }

            public int getQuestion_select_type() {
                return question_select_type;
            }

            public List<?> getAnswer_comments() {
                return answer_comments;
            }

            public int getCreated_at() {
                return created_at;
            }

            public int getUpdated_at() {
                return updated_at;
            }

            public List<QuestionStemBean> getQuestion_stem() {
                return question_stem;
            }

            public List<?> getRight_answer() {
                return right_answer;
            }

            public List<AnswerAnalysisBean> getAnswer_analysis() {
                return answer_analysis;
            }

            public List<QuestionSubordinatesBean> getQuestion_subordinates() {
                return question_subordinates;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setQuestion_title(String question_title) {
                this.question_title = question_title;
            }

            public void setQuestion_category(int question_category) {
                this.question_category = question_category;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setTest_kernel(int test_kernel) {
                this.test_kernel = test_kernel;
            }

            public void setEval_type(int eval_type) {
                this.eval_type = eval_type;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public void setQuestion_type(int question_type) {
                this.question_type = question_type;
            }

            public void setQuestion_audio(String question_audio) {
                this.question_audio = question_audio;
            }

            public void setPop_time(int pop_time) {
                this.pop_time = pop_time;
            }

            public void setRight_answer_pronunciation(Object right_answer_pronunciation) {
                this.right_answer_pronunciation = right_answer_pronunciation;
            }

            public void setQuestion_select(QuestionSelectBean question_select) {
                this.question_select = question_select;
            }

            public void setQuestion_select_type(int question_select_type) {
                this.question_select_type = question_select_type;
            }

            public void setAnswer_comments(List<?> answer_comments) {
                this.answer_comments = answer_comments;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(int updated_at) {
                this.updated_at = updated_at;
            }

            public void setQuestion_stem(List<QuestionStemBean> question_stem) {
                this.question_stem = question_stem;
            }

            public void setRight_answer(List<?> right_answer) {
                this.right_answer = right_answer;
            }

            public void setAnswer_analysis(List<AnswerAnalysisBean> answer_analysis) {
                this.answer_analysis = answer_analysis;
            }

            public void setQuestion_subordinates(List<QuestionSubordinatesBean> question_subordinates) {
                this.question_subordinates = question_subordinates;
            }

            /**
             * QuestionSelectBean pairs the options list with two mutable values. When an instance
             * is built through the implicit no-argument constructor, choice starts at 0 and
             * isOnClick starts at true. Only setChoice and setOnClick change them in this class,
             * and nothing resets them, so a value set on one instance stays until it is set again.
             */
            public static class QuestionSelectBean {

                private String type;
                /**
                 * choice has no bound check against options.size(). A caller that uses it as an
                 * index must check the range itself; for example, choice 3 against two options
                 * would fail.
                 */
                private int choice = 0;
                /**
                 * The field is named isOnClick while its accessors are isOnClick() and
                 * setOnClick(boolean). So a reader that binds by field name uses the key
                 * isOnClick, while one that binds by bean property uses onClick.
                 */
                private boolean isOnClick = true;
                /**
                 * getOptions returns this list by reference, so adding or removing entries through
                 * the returned list changes the bean's own list.
                 */
                private List<OptionsBean> options;

                public String getType() {
                    return type;
                }

                public int getChoice() {
                    return choice;
                }

                public boolean isOnClick() {
                    return isOnClick;
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setChoice(int choice) {
                    this.choice = choice;
                }

                public void setOnClick(boolean onClick) {
                    isOnClick = onClick;
                }

                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                /**
                 * Each option has a content string and an optional extra holding a time string.
                 * extra is null when absent, so reading getExtra().getTime() needs a null check
                 * first.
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

                    public static class ExtraBean {

                        /**
                         * time is kept as a String, so any arithmetic on it needs the caller to
                         * parse it, and Integer.parseInt throws on an empty or non-numeric value.
                         */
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
             * QuestionStemBean holds the content and extra of an option, plus type and nodeName.
             * Its extra uses ExtraBeanX, a class separate from ExtraBean that has the same single
             * time field, so the two cannot be assigned to each other.
             */
            public static class QuestionStemBean {

                private String type;
                private String nodeName;
                private String content;
                private ExtraBeanX extra;

                public String getType() {
                    return type;
                }

                public String getNodeName() {
                    return nodeName;
                }

                public String getContent() {
                    return content;
                }

                public ExtraBeanX getExtra() {
                    return extra;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setNodeName(String nodeName) {
                    this.nodeName = nodeName;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setExtra(ExtraBeanX extra) {
                    this.extra = extra;
                }

                public static class ExtraBeanX {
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
             * AnswerAnalysisBean has the fields of a stem node without extra; content never set
             * reads as null, not as an empty string.
             */
            public static class AnswerAnalysisBean {

                private String type;
                private String nodeName;
                private String content;

                public String getType() {
                    return type;
                }

                public String getNodeName() {
                    return nodeName;
                }

                public String getContent() {
                    return content;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setNodeName(String nodeName) {
                    this.nodeName = nodeName;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            public static class QuestionSubordinatesBean {

                /**
                 * No code here checks video_course_question_id against the enclosing ListBean; a
                 * subordinate belongs to its parent only by sitting in that parent's
                 * question_subordinates list.
                 */
                private int id;
                private int video_course_question_id;
                private int question_type;
                private QuestionSelectBeanX question_select;
                private int created_at;
                private int updated_at;
                private List<QuestionStemBeanX> question_stem;
                /**
                 * right_answer is List<String> here, while ListBean.right_answer is List<?>. At
                 * this level entries can be read directly as strings, but not at the top level.
                 */
                private List<String> right_answer;
                private List<AnswerAnalysisBeanX> answer_analysis;

                public int getId() {
                    return id;
                }

                public int getVideo_course_question_id() {
                    return video_course_question_id;
                }

                public int getQuestion_type() {
                    return question_type;
                }

                public QuestionSelectBeanX getQuestion_select() {
                    return question_select;
                }

                public int getCreated_at() {
                    return created_at;
                }

                public int getUpdated_at() {
                    return updated_at;
                }

                public List<QuestionStemBeanX> getQuestion_stem() {
                    return question_stem;
                }

                public List<String> getRight_answer() {
                    return right_answer;
                }

                public List<AnswerAnalysisBeanX> getAnswer_analysis() {
                    return answer_analysis;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setVideo_course_question_id(int video_course_question_id) {
                    this.video_course_question_id = video_course_question_id;
                }

                public void setQuestion_type(int question_type) {
                    this.question_type = question_type;
                }

                public void setQuestion_select(QuestionSelectBeanX question_select) {
                    this.question_select = question_select;
                }

                public void setCreated_at(int created_at) {
                    this.created_at = created_at;
                }

                public void setUpdated_at(int updated_at) {
                    this.updated_at = updated_at;
                }

                public void setQuestion_stem(List<QuestionStemBeanX> question_stem) {
                    this.question_stem = question_stem;
                }

                public void setRight_answer(List<String> right_answer) {
                    this.right_answer = right_answer;
                }

                public void setAnswer_analysis(List<AnswerAnalysisBeanX> answer_analysis) {
                    this.answer_analysis = answer_analysis;
                }

                /**
                 * QuestionSelectBeanX repeats QuestionSelectBean field for field, with the same
                 * starting values of choice 0 and isOnClick true, but it is a distinct type. A
                 * change to one class, such as a new field, does not carry over to the other.
                 */
                public static class QuestionSelectBeanX {

                    private String type;
                    private int choice = 0;
                    /**
                     * The accessor naming follows QuestionSelectBean: the field is isOnClick and
                     * the bean property is onClick.
                     */
                    private boolean isOnClick = true;
                    private List<OptionsBeanX> options;

                    public String getType() {
                        return type;
                    }

                    public int getChoice() {
                        return choice;
                    }

                    public boolean isOnClick() {
                        return isOnClick;
                    }

                    public List<OptionsBeanX> getOptions() {
                        return options;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setChoice(int choice) {
                        this.choice = choice;
                    }

                    public void setOnClick(boolean onClick) {
                        isOnClick = onClick;
                    }

                    public void setOptions(List<OptionsBeanX> options) {
                        this.options = options;
                    }

                    /**
                     * OptionsBeanX matches OptionsBean; its extra uses ExtraBeanXX, again a
                     * separate class that holds only a time string.
                     */
                    public static class OptionsBeanX {

                        private String content;
                        private ExtraBeanXX extra;

                        public String getContent() {
                            return content;
                        }

                        public ExtraBeanXX getExtra() {
                            return extra;
                        }

                        public void setContent(String content) {
                            this.content = content;
                        }

                        public void setExtra(ExtraBeanXX extra) {
                            this.extra = extra;
                        }

                        public static class ExtraBeanXX {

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
                 * QuestionStemBeanX matches QuestionStemBean, with extra typed ExtraBeanXXX, so
                 * code written for top-level stems must be duplicated or generalized to read
                 * these.
                 */
                public static class QuestionStemBeanX {

                    private String type;
                    private String nodeName;
                    private String content;
                    private ExtraBeanXXX extra;

                    public String getType() {
                        return type;
                    }

                    public String getNodeName() {
                        return nodeName;
                    }

                    public String getContent() {
                        return content;
                    }

                    public ExtraBeanXXX getExtra() {
                        return extra;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setNodeName(String nodeName) {
                        this.nodeName = nodeName;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setExtra(ExtraBeanXXX extra) {
                        this.extra = extra;
                    }

                    public static class ExtraBeanXXX {
                        /**
                         * As in ExtraBean, time is a String with no format enforced.
                         */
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
                 * AnswerAnalysisBeanX matches AnswerAnalysisBean field for field; all three
                 * strings are null until set.
                 */
                public static class AnswerAnalysisBeanX {

                    private String type;
                    private String nodeName;
                    private String content;

                    public String getType() {
                        return type;
                    }

                    public String getNodeName() {
                        return nodeName;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setNodeName(String nodeName) {
                        this.nodeName = nodeName;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }
                }
            }
        }
    }
}
