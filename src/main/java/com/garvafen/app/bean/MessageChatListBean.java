/*
 * Holds a chat list reply. DataBean carries three int counters (official, weekly, count) and a
 * list of ListBean entries, each with a type, a teacher name, a class name and two account
 * strings. A ChatListBean type with a head image address and a nickname is nested beside them.
 * Because fastjson fills it through setters, every field here has one. A new field needs a setter
 * too, or it stays at its default.
 */
package com.garvafen.app.bean;

/**
 * Filled by fastjson from the server's JSON reply (MessageListFragment), through its setters; the
 * field names are the JSON keys.
 */
public class MessageChatListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * official, weekly and count are ints, so each reads 0 when the reply leaves its key out.
         */
        private int official;
        private int weekly;
        private int count;

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public int getWeekly() {
            return weekly;
        }

        public void setWeekly(int weekly) {
            this.weekly = weekly;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * list is declared after the counter accessors. Field order has no effect on parsing. Its
         * element type is ListBean, so entries arrive as ListBean objects.
         */
        private java.util.List<ListBean> list;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public void setList(java.util.List<ListBean> list) {
            this.list = list;
        }

        /**
         * ChatListBean is a separate nested type holding a head image address and a nickname. It
         * is not the element type of list.
         */
        public static class ChatListBean {
            private String thumb_head_image;
            private String nick_name;

            public String getThumb_head_image() {
                return thumb_head_image;
            }

            public void setThumb_head_image(String thumb_head_image) {
                this.thumb_head_image = thumb_head_image;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }

        public static class ListBean {
            /**
             * type is an int, and what each value means is not decided in this class.
             */
            private int type;
            private String teacher_name;
            /**
             * em_account and g_em_account are separate strings. Nothing here derives one from the
             * other, so either may be null on its own.
             */
            private String em_account;
            private String class_name;
            private String g_em_account;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getEm_account() {
                return em_account;
            }

            public void setEm_account(String em_account) {
                this.em_account = em_account;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getG_em_account() {
                return g_em_account;
            }

            public void setG_em_account(String g_em_account) {
                this.g_em_account = g_em_account;
            }
        }
    }
}
