/*
 * Models a response made of a code string, a message string and a nested DataBean, through getters
 * and setters with no other logic. DataBean pairs a GameBean with a UserBean. GameBean holds gold
 * and experience increments, a day count and a notice. UserBean holds the student's profile,
 * currency and level values. UserBean in turn nests a HuanxinBean with a name and password, and a
 * GameBeanX with level progress details. All nested types are static, so each can be created and
 * filled on its own. A caller walks getData(), then getUser() or getGame(), and must expect null
 * at each step where that part was never set.
 */
package com.garvafen.app.bean;

public class SignUpBean {
    private String code;
    private String message;
    /**
     * Null until setData is called, and every nested value below is reached through it, so a
     * missing data object makes getData().getUser() throw NullPointerException.
     */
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

    /**
     * Static nested type, so new SignUpBean.DataBean() works without an enclosing SignUpBean, and
     * setData attaches it afterwards.
     */
    public static class DataBean {

        /**
         * Two fields in this file are named game. This one is a GameBean holding increments.
         * UserBean.game is a GameBeanX holding level progress. They are distinct types, and
         * nothing here keeps them in sync.
         */
        private GameBean game;
        private UserBean user;

        public GameBean getGame() {
            return game;
        }

        public UserBean getUser() {
            return user;
        }

        public void setGame(GameBean game) {
            this.game = game;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class GameBean {

            /**
             * add_gold and add_exp are stored as given. This class does not add them to
             * UserBean.gold or UserBean.exp, so a caller wanting updated totals must sum them
             * itself.
             */
            private int add_gold;
            private int add_exp;
            /**
             * sign_days defaults to 0 when unset, which reads the same as an actual count of zero.
             */
            private int sign_days;
            private String notice;

            public int getAdd_gold() {
                return add_gold;
            }

            public int getAdd_exp() {
                return add_exp;
            }

            public int getSign_days() {
                return sign_days;
            }

            public String getNotice() {
                return notice;
            }

            public void setAdd_gold(int add_gold) {
                this.add_gold = add_gold;
            }

            public void setAdd_exp(int add_exp) {
                this.add_exp = add_exp;
            }

            public void setSign_days(int sign_days) {
                this.sign_days = sign_days;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }
        }

        public static class UserBean {

            /**
             * student_id is an int here, while SchoolAssignmentListBean keeps user_id as a String.
             * Moving an id between them needs String.valueOf or Integer.parseInt.
             */
            private int student_id;
            private String phone;
            private String student_name;
            private String address;
            private int age;
            private String avatar;
            /**
             * update_name is a flag and update_student_name a separate string. The class does not
             * copy update_student_name into student_name when the flag is true.
             */
            private boolean update_name;
            private String update_student_name;
            private String school;
            /**
             * level is a String, while game_level is an int with its own game_level_name. The
             * three are independent fields that nothing here reconciles.
             */
            private String level;
            private int student_status;
            /**
             * gold, exp and full_exp are plain ints with no capping or ratio logic. For example,
             * exp 120 with full_exp 100 is stored and returned as is.
             */
            private int gold;
            private int game_level;
            private String game_level_name;
            private int exp;
            private int full_exp;
            /**
             * sex is an int here but a String in SchoolAssignmentListBean, so values cannot be
             * passed between the two without conversion.
             */
            private int sex;
            private String app_share_key;
            /**
             * huanxin and game stay null unless set. Reading getHuanxin().getName() on a user
             * without them throws NullPointerException.
             */
            private HuanxinBean huanxin;
            private GameBeanX game;
            /**
             * need_update_info is an int rather than a boolean, and this class defines no
             * constants for its values.
             */
            private int need_update_info;
            /**
             * birthday is kept as an unparsed String and age as a separate int. Nothing checks one
             * against the other.
             */
            private String birthday;
            private boolean display_shop;

            public int getStudent_id() {
                return student_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getAddress() {
                return address;
            }

            public int getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public boolean isUpdate_name() {
                return update_name;
            }

            public String getUpdate_student_name() {
                return update_student_name;
            }

            public String getSchool() {
                return school;
            }

            public String getLevel() {
                return level;
            }

            public int getStudent_status() {
                return student_status;
            }

            public int getGold() {
                return gold;
            }

            public int getGame_level() {
                return game_level;
            }

            public String getGame_level_name() {
                return game_level_name;
            }

            public int getExp() {
                return exp;
            }

            public int getFull_exp() {
                return full_exp;
            }

            public int getSex() {
                return sex;
            }

            public String getApp_share_key() {
                return app_share_key;
            }

            public HuanxinBean getHuanxin() {
                return huanxin;
            }

            public GameBeanX getGame() {
                return game;
            }

            public int getNeed_update_info() {
                return need_update_info;
            }

            public String getBirthday() {
                return birthday;
            }

            public boolean isDisplay_shop() {
                return display_shop;
            }

            public void setStudent_id(int student_id) {
                this.student_id = student_id;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUpdate_name(boolean update_name) {
                this.update_name = update_name;
            }

            public void setUpdate_student_name(String update_student_name) {
                this.update_student_name = update_student_name;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setStudent_status(int student_status) {
                this.student_status = student_status;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public void setGame_level(int game_level) {
                this.game_level = game_level;
            }

            public void setGame_level_name(String game_level_name) {
                this.game_level_name = game_level_name;
            }

            public void setExp(int exp) {
                this.exp = exp;
            }

            public void setFull_exp(int full_exp) {
                this.full_exp = full_exp;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setApp_share_key(String app_share_key) {
                this.app_share_key = app_share_key;
            }

            public void setHuanxin(HuanxinBean huanxin) {
                this.huanxin = huanxin;
            }

            public void setGame(GameBeanX game) {
                this.game = game;
            }

            public void setNeed_update_info(int need_update_info) {
                this.need_update_info = need_update_info;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setDisplay_shop(boolean display_shop) {
                this.display_shop = display_shop;
            }

            /**
             * Holds a name and a password as plain Strings, with no encoding or masking in this
             * class.
             */
            public static class HuanxinBean {

                private String name;
                private String password;

                public String getName() {
                    return name;
                }

                public String getPassword() {
                    return password;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPassword(String password) {
                    this.password = password;
                }
            }

            /**
             * Has its own exp and full_exp, separate from UserBean's fields of the same names.
             * Setting one pair does not change the other.
             */
            public static class GameBeanX {

                private String name;
                private int level;
                private int exp;
                private int full_exp;
                /**
                 * levelup_tips, levelup_condition and level_reward are free-text Strings. No
                 * condition or reward parsing happens here.
                 */
                private String levelup_tips;
                private String levelup_condition;
                private String level_reward;

                public String getName() {
                    return name;
                }

                public int getLevel() {
                    return level;
                }

                public int getExp() {
                    return exp;
                }

                public int getFull_exp() {
                    return full_exp;
                }

                public String getLevelup_tips() {
                    return levelup_tips;
                }

                public String getLevelup_condition() {
                    return levelup_condition;
                }

                public String getLevel_reward() {
                    return level_reward;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setExp(int exp) {
                    this.exp = exp;
                }

                public void setFull_exp(int full_exp) {
                    this.full_exp = full_exp;
                }

                public void setLevelup_tips(String levelup_tips) {
                    this.levelup_tips = levelup_tips;
                }

                public void setLevelup_condition(String levelup_condition) {
                    this.levelup_condition = levelup_condition;
                }

                public void setLevel_reward(String level_reward) {
                    this.level_reward = level_reward;
                }
            }
        }
    }
}
