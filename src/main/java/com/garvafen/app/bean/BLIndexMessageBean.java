/*
 * Holds the parsed index message response: code, message and a data object with four parts. Those
 * parts are a list of gold records, a medal block with a count and a list of medals, a my_on block
 * with content, url and title, and an update_username block. All classes are plain holders with
 * getters and setters and no logic. A key missing from the response leaves its field null or 0, so
 * callers check each level before reading further down.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Top of the tree: getData() returns null when the response has no data key, and each of the four
 * parts below it can be null on its own.
 */
public class BLIndexMessageBean {

    /**
     * code :
     * message : success
     * data : {"gold":[{"id":14,"user_id":"100008","gold":"-10","intro":"voa加入重复作业","admin_id":"admin","type":"xxx1","add_time":1518422400,"is_read":1}],"medal":{"list":[{"medal_id":1,"medal_moudle":1,"medal_type":1,"image_before":"xxxx",
     * "image_after":"xxxx","condition_doc":"xxxxx","congratu_word":"xxxxx","user_get_num":4,"share_copy":"xxxx"},{"medal_id":4,
     * "medal_name":"婴儿床","medal_moudle":4,"medal_type":0,"image_before":"","image_after":"","condition_doc":"提交17次语音跟读练习",
     * "congratu_word":"a bright future.","user_get_num":-20,"share_copy":"哇～你最近的学习表现很赞呀！给你颁发一枚新的徽章啦～待触发～"}],"count":9},
     * "my_on":{"content":"安排时间点时间段王企鹅趣味WBC","url":"","title":"我上的课程"},
     * "update_username":{"try_id":86,"content":"改个洋名"}}
     */

    private String code;
    private String message;
    /**
     * Every nested read starts here, as in getData().getMedal().getList(), so this is the first
     * null check.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nests the four parts side by side; none of them refers to another, so a response may carry
     * any subset of them.
     */
    public static class DataBean {
        /**
         * gold : [{"id":14,"user_id":"100008","gold":"-10","intro":"voa加入重复作业","admin_id":"admin","type":"xxx1","add_time":1518422400,
         * "is_read":1}]
         * medal : {"list":[{"medal_id":1,"medal_moudle":1,"medal_type":1,"image_before":"xxxx",
         * "image_after":"xxxx","condition_doc":"xxxxx","congratu_word":"xxxxx","user_get_num":4,"share_copy":"xxxx"},{"medal_id":4,
         * "medal_name":"婴儿床","medal_moudle":4,"medal_type":0,"image_before":"","image_after":"","condition_doc":"提交17次语音跟读练习",
         * "congratu_word":"a bright future.","user_get_num":-20,"share_copy":"哇～你最近的学习表现很赞呀！给你颁发一枚新的徽章啦～待触发～"}],
         * "count":9}
         * my_on : {"content":"安排时间点时间段王企鹅趣味WBC","url":"","title":"我上的课程"}
         * update_username : {"try_id":86,"content":"改个洋名"}
         */

        private MedalBean medal;
        /**
         * The field keeps the JSON key my_on as its name, and the getter and setter carry the
         * underscore along with it.
         */
        private MyOnBean my_on;
        private UpdateUsernameBean update_username;
        /**
         * Gold records keep the order of the JSON array; an empty array gives an empty list and a
         * missing key leaves null.
         */
        private List<GoldBean> gold;

        public MedalBean getMedal() {
            return medal;
        }

        public MyOnBean getMy_on() {
            return my_on;
        }

        public UpdateUsernameBean getUpdate_username() {
            return update_username;
        }

        public List<GoldBean> getGold() {
            return gold;
        }

        public void setMedal(MedalBean medal) {
            this.medal = medal;
        }

        public void setMy_on(MyOnBean my_on) {
            this.my_on = my_on;
        }

        public void setUpdate_username(UpdateUsernameBean update_username) {
            this.update_username = update_username;
        }

        public void setGold(List<GoldBean> gold) {
            this.gold = gold;
        }

        /**
         * count and list arrive separately: in the sample count is 9 while list holds two entries,
         * so count is not the size of list and loops use list.size().
         */
        public static class MedalBean {
            /**
             * list : [{"medal_id":1,"medal_moudle":1,"medal_type":1,"image_before":"xxxx","image_after":"xxxx",
             * "condition_doc":"xxxxx","congratu_word":"xxxxx","user_get_num":4,"share_copy":"xxxx"},{"medal_id":4,"medal_name":"婴儿床",
             * "medal_moudle":4,"medal_type":0,"image_before":"","image_after":"","condition_doc":"提交17次语音跟读练习",
             * "congratu_word":"a bright future.","user_get_num":-20,"share_copy":"哇～你最近的学习表现很赞呀！给你颁发一枚新的徽章啦～待触发～"}]
             * count : 9
             */

            private int count;
            private List<ListBean> list;

            /**
             * Returns count as sent, or 0 when the key is missing.
             */
            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One medal. medal_name appears only in the second sample entry, so it is null for
             * entries like the first.
             */
            public static class ListBean {
                /**
                 * medal_id : 1
                 * medal_moudle : 1
                 * medal_type : 1
                 * image_before : xxxx
                 * image_after : xxxx
                 * condition_doc : xxxxx
                 * congratu_word : xxxxx
                 * user_get_num : 4
                 * share_copy : xxxx
                 */

                private int medal_id;
                private String medal_name;
                /**
                 * medal_moudle and medal_type are plain ints with no range check; the samples use
                 * 1 and 4, and 1 and 0.
                 */
                private int medal_moudle;
                private int medal_type;
                /**
                 * image_before and image_after may both be empty strings, as in the second sample
                 * entry, so a caller that picks one still handles an empty value.
                 */
                private String image_before;
                private String image_after;
                private String condition_doc;
                private String congratu_word;
                /**
                 * user_get_num is signed; the second sample entry carries -20, and a negative
                 * number reaches callers unchanged.
                 */
                private int user_get_num;
                private String share_copy;

                public int getMedal_id() {
                    return medal_id;
                }

                public String getMedal_name() {
                    return medal_name;
                }

                public int getMedal_moudle() {
                    return medal_moudle;
                }

                public int getMedal_type() {
                    return medal_type;
                }

                public String getImage_before() {
                    return image_before;
                }

                public String getImage_after() {
                    return image_after;
                }

                public String getCondition_doc() {
                    return condition_doc;
                }

                public String getCongratu_word() {
                    return congratu_word;
                }

                public int getUser_get_num() {
                    return user_get_num;
                }

                public String getShare_copy() {
                    return share_copy;
                }

                public void setMedal_id(int medal_id) {
                    this.medal_id = medal_id;
                }

                public void setMedal_name(String medal_name) {
                    this.medal_name = medal_name;
                }

                public void setMedal_moudle(int medal_moudle) {
                    this.medal_moudle = medal_moudle;
                }

                public void setMedal_type(int medal_type) {
                    this.medal_type = medal_type;
                }

                public void setImage_before(String image_before) {
                    this.image_before = image_before;
                }

                public void setImage_after(String image_after) {
                    this.image_after = image_after;
                }

                public void setCondition_doc(String condition_doc) {
                    this.condition_doc = condition_doc;
                }

                public void setCongratu_word(String congratu_word) {
                    this.congratu_word = congratu_word;
                }

                public void setUser_get_num(int user_get_num) {
                    this.user_get_num = user_get_num;
                }

                public void setShare_copy(String share_copy) {
                    this.share_copy = share_copy;
                }
            }
        }

        /**
         * Holds content, url and title for one block; url is empty in the sample, so a caller that
         * opens it checks for an empty string as well as for null.
         */
        public static class MyOnBean {
            /**
             * content : 安排时间点时间段王企鹅趣味WBC
             * url :
             * title : 我上的课程
             */

            private String content;
            private String url;
            private String title;

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * username is not in the sample block, which carries only try_id and content, so username
         * stays null unless the response or a caller sets it.
         */
        public static class UpdateUsernameBean {
            /**
             * try_id : 86
             * content : 改个洋名
             */

            private String username;
            /**
             * try_id is an int: the sample value is 86, and it is 0 when the key is missing.
             */
            private int try_id;
            private String content;

            public String getUsername() {
                return username;
            }

            public int getTry_id() {
                return try_id;
            }

            public String getContent() {
                return content;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setTry_id(int try_id) {
                this.try_id = try_id;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One gold record. The sample sends id, add_time and is_read as JSON numbers but user_id
         * and gold as strings such as "100008" and "-10", and both land in int fields here, so the
         * parser that fills this class has to turn numeric strings into ints.
         */
        public static class GoldBean {
            /**
             * id : 14
             * user_id : 100008
             * gold : -10
             * intro : voa加入重复作业
             * admin_id : admin
             * type : xxx1
             * add_time : 1518422400
             * is_read : 1
             */

            private int id;
            private int user_id;
            /**
             * gold is signed, so the sample "-10" arrives as -10 and callers see negative amounts
             * as negative ints.
             */
            private int gold;
            private String intro;
            /**
             * The sample value "admin" is not numeric, so it is kept as a string.
             */
            private String admin_id;
            /**
             * type is free text here, unlike the int type fields in the other beans.
             */
            private String type;
            /**
             * add_time is an int and holds at most 2147483647; the sample 1518422400 fits.
             */
            private int add_time;
            /**
             * is_read is an int rather than a boolean; the sample value is 1, and any other number
             * passes through unchanged.
             */
            private int is_read;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getGold() {
                return gold;
            }

            public String getIntro() {
                return intro;
            }

            public String getAdmin_id() {
                return admin_id;
            }

            public String getType() {
                return type;
            }

            public int getAdd_time() {
                return add_time;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setAdmin_id(String admin_id) {
                this.admin_id = admin_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAdd_time(int add_time) {
                this.add_time = add_time;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }
        }
    }
}
