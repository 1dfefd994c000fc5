/*
 * Nests an account record as DataBean.ListBean, with String fields for the username, password,
 * login URL, password hint, max_date, login_way and account title. The outer class and DataBean
 * carry no fields of their own, so code names the record type only as
 * BLUserAccountBean.DataBean.ListBean.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class BLUserAccountBean {

    public static class DataBean {

        public static class ListBean {
            private String username;
            private String password;
            private String login_url;
            private String password_hint;
            /**
             * Kept as a raw String; nothing here parses or checks it as a date.
             */
            private String max_date;
            private String login_way;
            private String account_title;

            public String getUsername() {
                return username;
            }

            public String getPassword() {
                return password;
            }

            public String getLogin_url() {
                return login_url;
            }

            public String getPassword_hint() {
                return password_hint;
            }

            public String getMax_date() {
                return max_date;
            }

            public String getLogin_way() {
                return login_way;
            }

            public String getAccount_title() {
                return account_title;
            }
        }
    }
}
