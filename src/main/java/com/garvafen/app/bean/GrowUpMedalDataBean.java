/*
 * Models a reply with a code, a message and a data block listing medal modules. Each module has a
 * name and a list of medals. Each medal carries a count, ids, a type, texts for showing, sharing
 * and congratulating, a condition text and two image strings. Every member has a getter and none
 * has a setter, so values come only from whatever fills the fields directly.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class GrowUpMedalDataBean {
    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Medals are grouped under the module that holds them. Each MedalListBean also carries
             * its own medal_moudle number, which this class does not check against the enclosing
             * module.
             */
            private List<MedalListBean> medal_list;
            private String medal_moudle_name;

            public List<MedalListBean> getMedal_list() {
                return medal_list;
            }

            public String getMedal_moudle_name() {
                return medal_moudle_name;
            }

            public static class MedalListBean {
                /**
                 * user_get_num defaults to 0 when the field is never filled, and this class draws
                 * no earned or not-earned line from it.
                 */
                private int user_get_num;
                private String show_word;
                private String share_copy;
                private int medal_type;
                private String medal_name;
                private int medal_moudle;
                private int medal_id;
                /**
                 * image_before and image_after are two separate strings, and this class holds no
                 * rule for choosing between them.
                 */
                private String image_before;
                private String image_after;
                private String congratu_word;
                private String condition_doc;

                public int getUser_get_num() {
                    return user_get_num;
                }

                public String getShow_word() {
                    return show_word;
                }

                public String getShare_copy() {
                    return share_copy;
                }

                public int getMedal_type() {
                    return medal_type;
                }

                public String getMedal_name() {
                    return medal_name;
                }

                public int getMedal_moudle() {
                    return medal_moudle;
                }

                public int getMedal_id() {
                    return medal_id;
                }

                public String getImage_before() {
                    return image_before;
                }

                public String getImage_after() {
                    return image_after;
                }

                public String getCongratu_word() {
                    return congratu_word;
                }

                public String getCondition_doc() {
                    return condition_doc;
                }
            }
        }
    }
}
