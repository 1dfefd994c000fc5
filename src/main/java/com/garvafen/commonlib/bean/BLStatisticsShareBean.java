/*
 * Gson fills the private fields by reflection, matching each field name to the JSON key with the
 * same spelling. The fields therefore must keep the reply's snake_case names, and they need no
 * setters. A key missing from the reply leaves its field at the default: null for objects and
 * strings, 0 for ints, false for booleans. Callers walk getData(), then getGame() or getUser(),
 * and check each step for null.
 */
package com.garvafen.commonlib.bean;

/**
 * Reply to the share report (statistics_share), filled by Gson: the reward of the share (game)
 * and the refreshed user, which ShareDialog.toUser copies into the saved User.
 */
public class BLStatisticsShareBean {
    /**
     * The code values are not interpreted here, and a missing code key reads as 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The nested classes are static so that Gson can create them without an enclosing instance.
     */
    public static class DataBean {
        private GameBean game;
        private UserBean user;

        public GameBean getGame() {
            return game;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Gold and experience added for this share, and the text shown with the reward.
         */
        public static class GameBean {
            /**
             * Renaming any of these fields breaks the key match without an error: the field just
             * stays 0 or null.
             */
            private int add_exp;
            private int add_gold;
            private String notice;

            public int getAdd_exp() {
                return add_exp;
            }

            public int getAdd_gold() {
                return add_gold;
            }

            public String getNotice() {
                return notice;
            }
        }

        /**
         * The user's profile with the keys of the user_info reply (see JsonParser.parseUserData).
         */
        public static class UserBean {
            private String student_name;
            private String update_student_name;
            private String avatar;
            private int sex;
            private int student_id;
            private String school;
            private String school_type;
            private String level;
            private String phone;
            /**
             * gold is text here while add_gold above is an int, so it must be parsed before the
             * reward can be added to it.
             */
            private String gold;
            private String address;
            /**
             * age and birthday are both text, and they are not checked against each other here.
             */
            private String age;
            /**
             * A missing display_shop or update_name key reads as false, not as unknown.
             */
            private boolean display_shop;
            private int student_status;
            /**
             * student_status and need_update_info are raw int codes, and this class does not
             * interpret their values.
             */
            private int need_update_info;
            private boolean update_name;
            private String birthday;
            private String app_share_key;
            private boolean display_entity_goods;
            /**
             * The X suffix keeps this type apart from DataBean.GameBean; a nested GameBean here
             * would shadow that name inside UserBean.
             */
            private GameBeanX game;
            private HuanxinBean huanxin;

            public String getStudent_name() {
                return student_name;
            }

            public String getUpdate_student_name() {
                return update_student_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }

            public int getStudent_id() {
                return student_id;
            }

            public String getSchool() {
                return school;
            }

            public String getSchool_type() {
                return school_type;
            }

            public String getLevel() {
                return level;
            }

            public String getPhone() {
                return phone;
            }

            public String getGold() {
                return gold;
            }

            public String getAddress() {
                return address;
            }

            public String getAge() {
                return age;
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

            public boolean isUpdate_name() {
                return update_name;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getApp_share_key() {
                return app_share_key;
            }

            public boolean isDisplay_entity_goods() {
                return display_entity_goods;
            }

            public GameBeanX getGame() {
                return game;
            }

            public HuanxinBean getHuanxin() {
                return huanxin;
            }

            /**
             * The user's game level: level number and name, experience, and the level-up texts.
             */
            public static class GameBeanX {
                /**
                 * level is an int here but a String in UserBean, so the two cannot be swapped
                 * without conversion.
                 */
                private int level;
                private String name;
                /**
                 * Experience values are text, so compare them only after parsing; as strings, "9"
                 * sorts after "10".
                 */
                private String full_exp;
                private String exp;
                private String level_reward;
                private String levelup_tips;
                private String levelup_condition;

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public String getFull_exp() {
                    return full_exp;
                }

                public String getExp() {
                    return exp;
                }

                public String getLevel_reward() {
                    return level_reward;
                }

                public String getLevelup_tips() {
                    return levelup_tips;
                }

                public String getLevelup_condition() {
                    return levelup_condition;
                }
            }

            /**
             * The user's chat (Huanxin) account name and password.
             */
            public static class HuanxinBean {
                /**
                 * Either value is null when its key is missing; if the whole huanxin object is
                 * missing, getHuanxin() returns null instead.
                 */
                private String name;
                private String password;

                public String getName() {
                    return name;
                }

                public String getPassword() {
                    return password;
                }
            }
        }
    }
}
