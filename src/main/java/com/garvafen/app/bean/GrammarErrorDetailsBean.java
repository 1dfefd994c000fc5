package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class GrammarErrorDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class ListBean {
            private QuestionSelectBean question_select;
            private int question_id;
            private int user_answer_record_id;
            private List<QuestionSubordinatesBean> question_subordinates;
            private List<AnswerAnalysisBean> answer_analysis;

            public QuestionSelectBean getQuestion_select() {
                return question_select;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public int getUser_answer_record_id() {
                return user_answer_record_id;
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

            public static class AnswerAnalysisBean {
                private String content;
                private String type;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            public static class QuestionSelectBean {
                private String type;

                public String getType() {
                    return type;
                }

                public static class OptionsBean {
                    private String content;
                    private String extra;

                    public String getContent() {
                        return content;
                    }

                    public String getExtra() {
                        return extra;
                    }
                }
            }

            public static class QuestionStemBean {
                private String content;
                private String type;
                private String extra;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getType() {
                    return type;
                }

                public String getExtra() {
                    return extra;
                }
            }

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

                public void setAnswer_analysis(List<AnswerAnalysisBeanX> answer_analysis) {
                    this.answer_analysis = answer_analysis;
                }

                public List<QuestionStemBeanX> getQuestion_stem() {
                    return question_stem;
                }

                public static class AnswerAnalysisBeanX {
                    private String content;
                    private String type;

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                public static class QuestionSelectBeanX {
                    private String type;

                    public String getType() {
                        return type;
                    }

                    public static class OptionsBeanX {
                        private String content;
                        private String extra;

                        public String getContent() {
                            return content;
                        }

                        public String getExtra() {
                            return extra;
                        }
                    }
                }

                public static class QuestionStemBeanX {
                    private String content;
                    private String extra;
                    private String type;

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getExtra() {
                        return extra;
                    }

                    public String getType() {
                        return type;
                    }
                }
            }
        }
    }
}
