/*
 * Holds the parsed home summary response: a code string, a message string and a data object with a
 * list of navigation entries and a news block. The news block carries one side item, a list of
 * items, and its own title and url, and every news item nests an extends object with three int
 * fields. The classes only store values through plain getters and setters. A key missing from the
 * response leaves its field at the Java default, null for objects and 0 for ints, so callers check
 * data, news, nav, side and list before walking further down.
 */
package com.garvafen.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top of the tree: a caller reaches a news item through getData(), then getNews(), then getSide()
 * or getList(), and each of these can return null.
 */
public class BLHomeSummaryTopBean {


    /**
     * code :
     * data : {"nav":[{"id":2,"image":"","title":"xxxx12323","url":"xxx"},
     * {"id":1,"image":"","title":"asdasassda","url":"xxx"}],
     * "news":{"list":[{"created_at":1544404584,"extends":{"blxk_image":1,
     * "id":132,"type":23},"image":"","news_title":"12312313
     * 123453123感受到感受到的","news_type":"garvafen_news","url":""}],
     * "side":{"created_at":1544404584,"extends":{"blxk_image":1,"id":132,
     * "type":23},"image":"","news_title":"12312313 123453123感受到感受到的
     * ","news_type":"garvafen_news","url":""},
     * "url":""}}
     * message : success
     */

    private String code;
    /**
     * Stays null when the response has no data key, so every path into nav or news starts with a
     * null check here.
     */
    private DataBean data;
    /**
     * The sample carries success in this field, and nothing in this class checks it, so a caller
     * that needs the outcome compares code or message itself.
     */
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private NewsBean news;

        /**
         * Entries keep the order of the JSON array; in the sample the entry with id 2 comes before
         * id 1, so the order is the server's and not sorted by id.
         */
        private List<NavBean> nav;

        public List<NavBean> getNav() {
            return nav;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * getNav().
         */
        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        /**
         * Unlike each item inside it, the block has its own title and url; the sample shows only
         * url, so title stays null when its key is missing.
         */
        public static class NewsBean {
            /**
             * A single item outside the list, with the same keys as each list entry but typed as
             * SideBean rather than ListBean, so one cannot be passed where the other is expected.
             */
            private SideBean side;
            private String title;
            private String url;
            /**
             * An empty JSON array gives an empty list, while a missing key leaves null.
             */
            private List<ListBean> list;

            public SideBean getSide() {
                return side;
            }

            public void setSide(SideBean side) {
                this.side = side;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Same six keys as ListBean, including created_at and the nested extends object, so a
             * change to the JSON of a news item has to be made in both classes.
             */
            public static class SideBean {
                /**
                 * created_at : 1544404584
                 * extends : {"blxk_image":1,"id":132,"type":23}
                 * image :
                 * news_title : 12312313 123453123感受到感受到的
                 * news_type : garvafen_news
                 * url :
                 */

                private int created_at;
                /**
                 * extends is a Java keyword and cannot name a field, so this Gson annotation reads
                 * the JSON key extends into extendsX; without it the field would stay null.
                 */
                @SerializedName("extends")
                private ExtendsBean extendsX;
                private String image;
                private String news_title;
                private String news_type;
                private String url;

                /**
                 * created_at is an int here, while the similar field in GarvafenCMDetailBean is a
                 * long; an int holds at most 2147483647, which the sample 1544404584 stays under.
                 */
                public int getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(int created_at) {
                    this.created_at = created_at;
                }

                public ExtendsBean getExtendsX() {
                    return extendsX;
                }

                public void setExtendsX(ExtendsBean extendsX) {
                    this.extendsX = extendsX;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getNews_title() {
                    return news_title;
                }

                public void setNews_title(String news_title) {
                    this.news_title = news_title;
                }

                public String getNews_type() {
                    return news_type;
                }

                public void setNews_type(String news_type) {
                    this.news_type = news_type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Object under the extends key of the side item; its three ints stay 0 when
                 * absent, so a 0 cannot be told apart from a missing value.
                 */
                public static class ExtendsBean {
                    /**
                     * blxk_image : 1
                     * id : 132
                     * type : 23
                     */

                    private int blxk_image;
                    /**
                     * The sample gives id 132 and type 23 for both the side item and the list
                     * item, which share this shape.
                     */
                    private int id;
                    private int type;

                    public int getBlxk_image() {
                        return blxk_image;
                    }

                    public void setBlxk_image(int blxk_image) {
                        this.blxk_image = blxk_image;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }

            /**
             * One entry of the news list, field for field the same as SideBean, with its extends
             * object typed as ExtendsBeanX.
             */
            public static class ListBean {
                /**
                 * created_at : 1544404584
                 * extends : {"blxk_image":1,"id":132,"type":23}
                 * image :
                 * news_title : 12312313 123453123感受到感受到的
                 * news_type : garvafen_news
                 * url :
                 */

                private int created_at;
                /**
                 * Same keyword workaround as in SideBean: the annotation reads the JSON key
                 * extends into extendsX.
                 */
                @SerializedName("extends")
                private ExtendsBeanX extendsX;
                private String image;
                private String news_title;
                private String news_type;
                private String url;

                public int getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(int created_at) {
                    this.created_at = created_at;
                }

                public ExtendsBeanX getExtendsX() {
                    return extendsX;
                }

                public void setExtendsX(ExtendsBeanX extendsX) {
                    this.extendsX = extendsX;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getNews_title() {
                    return news_title;
                }

                public void setNews_title(String news_title) {
                    this.news_title = news_title;
                }

                public String getNews_type() {
                    return news_type;
                }

                public void setNews_type(String news_type) {
                    this.news_type = news_type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Same three fields as ExtendsBean under a separate name, so each outer class has
                 * its own nested type and the two cannot be assigned to each other.
                 */
                public static class ExtendsBeanX {
                    /**
                     * blxk_image : 1
                     * id : 132
                     * type : 23
                     */

                    private int blxk_image;
                    private int id;
                    private int type;

                    public int getBlxk_image() {
                        return blxk_image;
                    }

                    public void setBlxk_image(int blxk_image) {
                        this.blxk_image = blxk_image;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }
        }

        /**
         * One navigation entry; the sample has an empty image string, so a present key does not
         * promise a usable image.
         */
        public static class NavBean {
            /**
             * id : 2
             * image :
             * title : xxxx12323
             * url : xxx
             */

            private int id;
            private String image;
            private String title;
            private String url;

            /**
             * id is an int that stays 0 when missing; the sample ids 2 and 1 show that it is not
             * the position in the list.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
