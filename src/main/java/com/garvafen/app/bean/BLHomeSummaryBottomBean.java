/*
 * Holds the lower part of a home summary as Gson parses it: data carries a words block and a list
 * of recommend groups. Words has a title and a list of entries, each with a title, an image and a
 * url. Each recommend group has a type, a title, a url and its own list of materials. The
 * material's collection number is the only value in this file that screens can change after
 * parsing.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLHomeSummaryBottomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private WordsBean words;
        /**
         * Its order is the server's, and each group brings its own list.
         */
        private List<RecommendsBean> recommends;

        public WordsBean getWords() {
            return words;
        }

        public List<RecommendsBean> getRecommends() {
            return recommends;
        }

        /**
         * One group of recommendations; type and url belong to the group, and its material items
         * sit in list.
         */
        public static class RecommendsBean {
            private List<ListBeanX> list;
            private int type;
            private String title;
            private String url;

            public List<ListBeanX> getList() {
                return list;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Named ListBeanX so it can't be confused with WordsBean.ListBean, which holds
             * different fields.
             */
            public static class ListBeanX {
                private int material_type;
                private String dir_name;
                private String image;
                private String material_name;
                private int collection;
                private int dir_id;
                private String url;
                private int material_id;
                /**
                 * Kept apart from url, and both are stored exactly as received.
                 */
                private String share_url;

                public int getMaterial_type() {
                    return material_type;
                }

                public String getDir_name() {
                    return dir_name;
                }

                public String getImage() {
                    return image;
                }

                public String getMaterial_name() {
                    return material_name;
                }

                public int getCollection() {
                    return collection;
                }

                /**
                 * Lets a screen update the collection number in place after parsing, so later
                 * reads return the changed value, not the server's.
                 */
                public void setCollection(int collection) {
                    this.collection = collection;
                }

                public int getDir_id() {
                    return dir_id;
                }

                public String getUrl() {
                    return url;
                }

                public int getMaterial_id() {
                    return material_id;
                }

                public String getShare_url() {
                    return share_url;
                }
            }
        }

        /**
         * The words block, with its own title and a list of entries.
         */
        public static class WordsBean {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String title;
                private String image;
                private String url;

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
