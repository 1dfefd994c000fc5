/*
 * Reads a pop-up window reply: an int code and a data block holding a list of window entries. Each
 * entry has an id, template type, name, title, sub title, close button type, a list of images, a
 * URL and a list of buttons, each with text, text colour, button colour and URL. Every member is a
 * getter with no setter.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class WindowAdvBean {
    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        /**
         * java.util.List is written out in full because the file imports nothing; the list is null
         * when the key is absent.
         */
        private java.util.List<ListBean> list;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * template_type and close_button_type are ints from the reply; nothing here checks
             * their values.
             */
            private int template_type;
            private String name;
            private String title;
            private String sub_title;
            private int close_button_type;
            /**
             * A list, so one window entry can carry more than one image string.
             */
            private java.util.List<String> image;
            private String url;
            /**
             * Null when the entry has no button_info key, so check before looping.
             */
            private java.util.List<ButtonInfoBean> button_info;

            public int getId() {
                return id;
            }

            public int getTemplate_type() {
                return template_type;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public int getClose_button_type() {
                return close_button_type;
            }

            public java.util.List<String> getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public java.util.List<ButtonInfoBean> getButton_info() {
                return button_info;
            }

            public static class ButtonInfoBean {
                private String button_text;
                /**
                 * Colours stay as raw Strings; nothing in this class parses them.
                 */
                private String button_text_color;
                private String button_color;
                private String button_url;

                public String getButton_text() {
                    return button_text;
                }

                public String getButton_text_color() {
                    return button_text_color;
                }

                public String getButton_color() {
                    return button_color;
                }

                public String getButton_url() {
                    return button_url;
                }
            }
        }
    }
}
