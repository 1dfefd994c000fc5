/*
 * Bundles the data for one question window. That is a ChivoxDataBean and a ChooseListBean payload,
 * a video course id and question id, a voice url, a CourseResultBean and an int windowType that
 * starts at 1. ChooseListBean is the one type with logic: it maps an answer letter to an option
 * index and stores that index in its own field. ChivoxDataBean and OpenChivoxBean are plain
 * holders of strings, lists and numbers. The outer class does not pick a payload from windowType;
 * setters store what callers pass, and getters return it.
 */
package com.garvafen.app.bean;

import java.util.List;

public class ToefSubjectWindowBean {
    private ToefSubjectWindowBean.ChivoxDataBean chivoxDataBean;
    private ToefSubjectWindowBean.ChooseListBean chooseListBean;
    /**
     * video_course_id is a String while video_course_question_id is an int, so comparing or
     * combining them needs a conversion.
     */
    private String video_course_id;
    private int video_course_question_id;
    /**
     * Set to 1 at construction and changed only through setWindowType. No constants for its values
     * are defined here.
     */
    private int windowType = 1;
    private String voice_url;
    /**
     * Stays null until setResultBean is called.
     */
    private CourseResultBean resultBean;

    public ToefSubjectWindowBean.ChivoxDataBean getChivoxDataBean() {
        return chivoxDataBean;
    }

    public ToefSubjectWindowBean.ChooseListBean getChooseListBean() {
        return chooseListBean;
    }

    public CourseResultBean getResultBean() {
        return resultBean;
    }

    public String getVideo_course_id() {
        return video_course_id;
    }

    public int getVideo_course_question_id() {
        return video_course_question_id;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public int getWindowType() {
        return windowType;
    }

    public void setChivoxDataBean(ToefSubjectWindowBean.ChivoxDataBean chivoxDataBean) {
        this.chivoxDataBean = chivoxDataBean;
    }

    public void setChooseListBean(ToefSubjectWindowBean.ChooseListBean chooseListBean) {
        this.chooseListBean = chooseListBean;
    }

    public void setResultBean(CourseResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setVideo_course_id(String video_course_id) {
        this.video_course_id = video_course_id;
    }

    public void setVideo_course_question_id(int video_course_question_id) {
        this.video_course_question_id = video_course_question_id;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public static class ChooseListBean {
        private int subNum;
        private String title;
        /**
         * wrongUrl and rightUrl are separate strings set independently. Nothing here chooses
         * between them from correctIndex.
         */
        private String wrongUrl;
        private String rightUrl;
        private String content;
        /**
         * Null until set. correctIndex is not checked against its size, so the letter Z gives
         * index 25 even when the list holds four options.
         */
        private List<ToefChooseItemBean> chooseItemBeans;
        /**
         * Starts at 0, so on a fresh bean an unmatched letter returns 0, the same result as "A".
         */
        private int correctIndex;
        /**
         * Holds 26 letters in alphabetical order, and a letter's position is its option index, so
         * A is 0, D is 3 and Z is 25.
         */
        private String[] e_num = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        public List<ToefChooseItemBean> getChooseItemBeans() {
            return chooseItemBeans;
        }

        public String getContent() {
            return content;
        }

        public int getCorrectIndex() {
            return correctIndex;
        }

        // 将选项字母（A-Z，不区分大小写）转换为下标，未匹配时保留原值
        public int getCorrectIndex(String strCorrect) {
            // Checks all 26 letters without breaking out, and since the letters are distinct at
            // most one can match. For "c", equals fails, then toUpperCase gives "C" at index 2, so
            // the result is 2. A null argument throws NullPointerException at the equals call.
            // Multi-letter input such as "AB" matches nothing.
            for (int i = 0; i < e_num.length; i++) {
                if (strCorrect.equals(e_num[i]) || strCorrect.toUpperCase().equals(e_num[i])) {
                    // Writes the field rather than a local, so a lookup also changes what
                    // getCorrectIndex() and later unmatched lookups return.
                    correctIndex = i;
                }
            }
            return correctIndex;
        }

        public String getRightUrl() {
            return rightUrl;
        }

        public int getSubNum() {
            return subNum;
        }

        public String getTitle() {
            return title;
        }

        public String getWrongUrl() {
            return wrongUrl;
        }

        public void setChooseItemBeans(List<ToefChooseItemBean> chooseItemBeans) {
            this.chooseItemBeans = chooseItemBeans;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCorrectIndex(int correctIndex) {
            this.correctIndex = correctIndex;
        }

        public void setRightUrl(String rightUrl) {
            this.rightUrl = rightUrl;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWrongUrl(String wrongUrl) {
            this.wrongUrl = wrongUrl;
        }
    }

    /**
     * Static nested type, so it is built on its own and attached with setChivoxDataBean.
     */
    public static class ChivoxDataBean {
        private int subNum;
        private String words_attr;
        private String content;
        private List<VideoCourseLessonInfoBean.DataBean.ListBean.QuestionStemBean> question_stem;
        private List<ToefSubjectWindowBean.OpenChivoxBean> openChivoxBeans;
        /**
         * fileKey and maxTime are stored as given. This class defines no unit for maxTime and does
         * no timing with it.
         */
        private String fileKey;
        private long maxTime;
        /**
         * wrongList and rightList are separate lists with no length or order rule between them,
         * and both are null until set.
         */
        private List<String> wrongList;
        private List<String> rightList;


        public String getContent() {
            return content;
        }

        public String getFileKey() {
            return fileKey;
        }

        public long getMaxTime() {
            return maxTime;
        }

        public List<ToefSubjectWindowBean.OpenChivoxBean> getOpenChivoxBeans() {
            return openChivoxBeans;
        }

        public List<VideoCourseLessonInfoBean.DataBean.ListBean.QuestionStemBean> getQuestion_stem() {
            return question_stem;
        }

        public List<String> getRightList() {
            return rightList;
        }

        public int getSubNum() {
            return subNum;
        }

        public String getWords_attr() {
            return words_attr;
        }

        public List<String> getWrongList() {
            return wrongList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public void setMaxTime(long maxTime) {
            this.maxTime = maxTime;
        }

        public void setOpenChivoxBeans(List<ToefSubjectWindowBean.OpenChivoxBean> openChivoxBeans) {
            this.openChivoxBeans = openChivoxBeans;
        }

        public void setQuestion_stem(List<VideoCourseLessonInfoBean.DataBean.ListBean.QuestionStemBean> question_stem) {
            this.question_stem = question_stem;
        }

        public void setRightList(List<String> rightList) {
            this.rightList = rightList;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }

        public void setWords_attr(String words_attr) {
            this.words_attr = words_attr;
        }

        public void setWrongList(List<String> wrongList) {
            this.wrongList = wrongList;
        }


    }

    /**
     * Four stored values per entry: an int star, plus min_answer, max_answer and video as Strings.
     * Because the answers are Strings, no numeric range check is done here.
     */
    public static class OpenChivoxBean {
        private int star;
        private String min_answer;
        private String max_answer;
        private String video;

        public String getMax_answer() {
            return max_answer;
        }

        public String getMin_answer() {
            return min_answer;
        }

        public int getStar() {
            return star;
        }

        public String getVideo() {
            return video;
        }

        public void setMax_answer(String max_answer) {
            this.max_answer = max_answer;
        }

        public void setMin_answer(String min_answer) {
            this.min_answer = min_answer;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
