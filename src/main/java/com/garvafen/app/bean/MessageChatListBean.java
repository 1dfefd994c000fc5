package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class MessageChatListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int official;
        private int weekly;
        private int count;

        public int getOfficial() {
            return official;
        }

        public int getWeekly() {
            return weekly;
        }

        public int getCount() {
            return count;
        }

        private java.util.List<ListBean> list;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ChatListBean {
            private String thumb_head_image;
            private String nick_name;

            public String getThumb_head_image() {
                return thumb_head_image;
            }

            public String getNick_name() {
                return nick_name;
            }
        }

        public static class ListBean {
            private int type;
            private String teacher_name;
            private String em_account;
            private String class_name;
            private String g_em_account;

            public int getType() {
                return type;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getEm_account() {
                return em_account;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getG_em_account() {
                return g_em_account;
            }
        }
    }
}
