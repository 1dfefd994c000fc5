/*
 * Reads the user profile reply: a String code and a data block. The block holds the student's
 * names, gold, avatar, level, address, age, birthday, share key, display switches, status values
 * and a nested game block of experience and level-up texts. Every member is a getter with no
 * setter, so values change only by parsing a new reply.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class UserInfoBean {
    private DataBean data;
    /**
     * code is a String here, unlike the int code in Result, so compare it as text.
     */
    private String code;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataBean {
        private GameBean game;
        private String student_name;
        /**
         * Kept apart from student_name; both are read as given, and nothing here picks between
         * them.
         */
        private String update_student_name;
        /**
         * gold is an int while level and age are Strings; each field type follows the reply, not
         * one scheme.
         */
        private int gold;
        private String avatar;
        private String level;
        private String address;
        private String age;
        /**
         * Boolean flags use is-prefixed getters, except display_entity_goods, whose getter is
         * getDisplay_entity_goods.
         */
        private boolean update_name;
        private String birthday;
        private String app_share_key;
        private boolean display_shop;
        /**
         * student_status, need_update_info and school_type are ints that read 0 when the key is
         * absent.
         */
        private int student_status;
        private int need_update_info;
        private int school_type;
        private boolean display_entity_goods;

        public GameBean getGame() {
            return game;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getUpdate_student_name() {
            return update_student_name;
        }

        public int getGold() {
            return gold;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLevel() {
            return level;
        }

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public boolean isUpdate_name() {
            return update_name;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getApp_share_key() {
            return app_share_key;
        }

        public boolean isDisplay_shop() {
            return display_shop;
        }

        public int getStudent_status() {
            return student_status;
        }

        public int getNeed_update_info() {
            return need_update_info;
        }

        public int getSchool_type() {
            return school_type;
        }

        public boolean getDisplay_entity_goods() {
            return display_entity_goods;
        }

        /**
         * Experience block: exp and level are ints while full_exp is a String, so comparing exp
         * with full_exp needs a parse first; for example exp 30 and full_exp "100" give 30 of 100.
         */
        public static class GameBean {
            private int exp;
            private String full_exp;
            private String name;
            private int level;
            /**
             * The level-up texts are plain Strings shown as sent; nothing here formats them.
             */
            private String level_reward;
            private String levelup_condition;
            private String levelup_tips;

            public int getExp() {
                return exp;
            }

            public String getFull_exp() {
                return full_exp;
            }

            public String getName() {
                return name;
            }

            public int getLevel() {
                return level;
            }

            public String getLevel_reward() {
                return level_reward;
            }

            public String getLevelup_condition() {
                return levelup_condition;
            }

            public String getLevelup_tips() {
                return levelup_tips;
            }
        }
    }
}
