/*
 * Holds the server's reply to a homework submission: a code string and data with a game block
 * holding add_gold, add_exp and a notice text. Gson fills it and screens read it through getters.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLHomeWorkReplyBean {
    private DataBean data;
    /**
     * A String here, while ActionListBean reads its code as an int, so code checks in this class
     * compare text.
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

        public GameBean getGame() {
            return game;
        }

        public static class GameBean {
            /**
             * The int as sent; if game or this key is absent, the reader sees null or 0.
             */
            private int add_gold;
            private int add_exp;
            private String notice;

            public int getAdd_gold() {
                return add_gold;
            }

            public int getAdd_exp() {
                return add_exp;
            }

            public String getNotice() {
                return notice;
            }
        }
    }
}
