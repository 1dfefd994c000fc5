/*
 * Holds three score-rule sections read straight off the JSON root, with no data wrapper: word,
 * course_picbook and video_course. Each section has warn_value, timeout and a star_rule list of
 * star and score pairs. The three rule classes have identical fields but are separate types, so a
 * rule from one section can't be put into another section's list.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLChivoxScoreConfigBean {
    /**
     * Null when the JSON has no word key; the other two sections behave the same way.
     */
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
        private int warn_value;
        private int timeout;
        /**
         * Kept in the order the JSON lists the entries, since nothing here sorts them.
         */
        private java.util.List<StarRuleBean> star_rule;

        public int getWarn_value() {
            return warn_value;
        }

        public int getTimeout() {
            return timeout;
        }

        public java.util.List<StarRuleBean> getStar_rule() {
            return star_rule;
        }

        public static class StarRuleBean {
            /**
             * A pair of ints read as given; this class neither orders pairs nor checks that a star
             * value appears only once.
             */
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
        private int warn_value;
        private int timeout;
        private java.util.List<StarRuleBeanX> star_rule;

        public int getWarn_value() {
            return warn_value;
        }

        public int getTimeout() {
            return timeout;
        }

        public java.util.List<StarRuleBeanX> getStar_rule() {
            return star_rule;
        }

        /**
         * The X suffix only keeps this class distinct from StarRuleBean; its fields and getters
         * are the same.
         */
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
        private int warn_value;
        private int timeout;
        private java.util.List<StarRuleBeanXX> star_rule;

        public int getWarn_value() {
            return warn_value;
        }

        public int getTimeout() {
            return timeout;
        }

        public java.util.List<StarRuleBeanXX> getStar_rule() {
            return star_rule;
        }

        /**
         * The XX suffix only keeps it distinct from the other two rule classes, with the same star
         * and score pair.
         */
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
