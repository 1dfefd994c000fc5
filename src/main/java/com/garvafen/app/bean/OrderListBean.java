/*
 * Models an order list reply: a code and a message beside data, whose list holds one ListBean per
 * order. Each ListBean has the order's type, price, serial, status, creation time, id and a goods
 * object. GoodsBean and its subclass OffLineGoodsBean describe that goods object. Unlike most
 * replies here, the top level, the list and each row have setters, so code can build or change
 * rows after parsing.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class OrderListBean {
    private int code;
    /**
     * The field is typed by the nested class's qualified name, which is the same DataBean declared
     * below.
     */
    private OrderListBean.DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public OrderListBean.DataBean getData() {
        return data;
    }

    public void setData(OrderListBean.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, so adding or removing elements changes this bean. It is
         * null if the reply lacked the key and setList was never called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Declared as Object, so the field holds whatever was put into it. Readers must cast
             * it, for example to GoodsBean or OffLineGoodsBean, and a cast to an unrelated class
             * throws ClassCastException.
             */
            private Object allGoodsBean;
            /**
             * goods_type is an int here, while GoodsBean.goods_type is a string, so comparing the
             * two needs a conversion.
             */
            private int goods_type;
            /**
             * order_price is kept as text and order_sn as a string. status is an int whose meaning
             * is decided by calling code.
             */
            private String order_price;
            private String order_sn;
            private int status;
            private long created_at;
            private int order_id;

            public Object getAllGoodsBean() {
                return allGoodsBean;
            }

            public void setAllGoodsBean(Object allGoodsBean) {
                this.allGoodsBean = allGoodsBean;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            /**
             * The base goods shape: name, type and image, all strings, with getters only.
             */
            public static class GoodsBean {
                private String goods_name;
                private String goods_type;
                private String goods_image;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public String getGoods_image() {
                    return goods_image;
                }
            }

            /**
             * The goods of a school-fee order (goods_type 12); it is also a GoodsBean, as
             * MyOrderAdapter reads every row's goods as one for its tracking label.
             */
            public static class OffLineGoodsBean extends GoodsBean {
                /**
                 * These fee fields come on top of the three inherited ones. The show_ flags are
                 * ints, as in OfflineOrderDetailBean, and init_money stays text.
                 */
                private int fee_task_id;
                private String prompt_msg;
                private int show_abolishment;
                private int show_offline;
                private int show_pay;
                private String depict;
                private String init_money;
                private String order_name;
                private String image;
                private String fee_id;

                public int getFee_task_id() {
                    return fee_task_id;
                }

                public String getPrompt_msg() {
                    return prompt_msg;
                }

                public int getShow_abolishment() {
                    return show_abolishment;
                }

                public int getShow_offline() {
                    return show_offline;
                }

                public int getShow_pay() {
                    return show_pay;
                }

                public String getDepict() {
                    return depict;
                }

                public String getInit_money() {
                    return init_money;
                }

                public String getOrder_name() {
                    return order_name;
                }

                public String getImage() {
                    return image;
                }

                public String getFee_id() {
                    return fee_id;
                }
            }
        }
    }
}
