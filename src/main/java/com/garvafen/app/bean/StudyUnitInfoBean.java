/*
 * Holds a response whose DataBean gives a unit's title, a knowledge_point string and two string
 * lists, word and sentence, with getters and setters only. Both lists are null until set, and
 * nothing here pairs an entry of word with an entry of sentence or requires equal lengths.
 */
package com.garvafen.app.bean;

import java.util.List;

public class StudyUnitInfoBean {

    private String code;
    private String message;
    private DataBean data;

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

        private String title;
        private String knowledge_point;
        private List<String> word;
        private List<String> sentence;

        public String getTitle() {
            return title;
        }

        public String getKnowledge_point() {
            return knowledge_point;
        }

        /**
         * Returns the stored list itself, so changes made through the result show up in this bean.
         */
        public List<String> getWord() {
            return word;
        }

        public List<String> getSentence() {
            return sentence;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setKnowledge_point(String knowledge_point) {
            this.knowledge_point = knowledge_point;
        }

        public void setWord(List<String> word) {
            this.word = word;
        }

        public void setSentence(List<String> sentence) {
            this.sentence = sentence;
        }
    }
}
