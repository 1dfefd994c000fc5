package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLChivoxScoreConfigBean {
    private WordBean word;
    private CoursePicbookBean course_picbook;
    private VideoCourseBean video_course;

    public WordBean getWord() {
        return word;
    }

    public CoursePicbookBean getCourse_picbook() {
        return course_picbook;
    }

    public VideoCourseBean getVideo_course() {
        return video_course;
    }

    public static class CoursePicbookBean {

        public static class StarRuleBean {
            private int star;
            private int score;

            public int getStar() {
                return star;
            }

            public int getScore() {
                return score;
            }
        }
    }

    public static class VideoCourseBean {

        public static class StarRuleBeanX {
            private int star;
            private int score;

            public int getStar() {
                return star;
            }

            public int getScore() {
                return score;
            }
        }
    }

    public static class WordBean {

        public static class StarRuleBeanXX {
            private int star;
            private int score;

            public int getStar() {
                return star;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
