/*
 * Models the detail reply for an offline order. Data carries three name/value lists (fee_info,
 * fee_pay and order_info), three message strings and three int show_ flags. The three row types
 * have the same two string fields but are separate classes, so each list is typed by its own
 * class. All fields are read through getters only; absent keys leave lists and strings null and
 * flags 0.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class OfflineOrderDetailBean {
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private java.util.List<FeeInfoBean> fee_info;
        private java.util.List<FeePayBean> fee_pay;
        private java.util.List<OrderInfoBean> order_info;
        private String prompt_msg;
        private String title_prompt_msg;
        private String warn_msg;
        /**
         * The show_ flags are ints, not booleans, so any test on them happens in calling code, and
         * a missing flag reads 0.
         */
        private int show_pay;
        private int show_offline;
        private int show_abolishment;

        public java.util.List<FeeInfoBean> getFee_info() {
            return fee_info;
        }

        public java.util.List<FeePayBean> getFee_pay() {
            return fee_pay;
        }

        public java.util.List<OrderInfoBean> getOrder_info() {
            return order_info;
        }

        public String getPrompt_msg() {
            return prompt_msg;
        }

        public String getTitle_prompt_msg() {
            return title_prompt_msg;
        }

        public String getWarn_msg() {
            return warn_msg;
        }

        public int getShow_pay() {
            return show_pay;
        }

        public int getShow_offline() {
            return show_offline;
        }

        public int getShow_abolishment() {
            return show_abolishment;
        }

        /**
         * A row of two strings; any number in value stays text and has to be parsed by the caller
         * before arithmetic.
         */
        public static class FeeInfoBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class FeePayBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class OrderInfoBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
