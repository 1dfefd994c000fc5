/*
 * Holds the parsed quality course response: code, message and a data object with a count and a
 * list of courses. Each course carries display text, an int class_hour, a colour string, an id,
 * image and page URLs, and two tag lists, class_tags and sale_tags. The entries of both tag lists
 * share the same five fields. The classes only store values: missing keys leave nulls or zeros, so
 * callers check data, list and each tag list before use.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Top of the tree: getData() is null when the response has no data key.
 */
public class BLQualityCourseBean {


    /**
     * code :
     * data : {"count":1,"list":[{"applicable_people_info":"就读于：安鹏中学七年级适用","class_hour":12,"class_tags":[{"color":"","style":1,"tag":"口语提升","tag_id":0,"type":1}],"color":"#1499FF","id":106,"image":"https://xxxxx.png","name":"七年级早课","sale_tags":[{"color":"","style":2,"tag":"不介意","tag_id":0,"type":2}],"url":"https://courses.example/score-ytoefl-overview?product_id=500006\u0026jump=true\u0026showTitleButton=true\u0026referer=a"}]}
     * message : success
     */

    private String code;
    private DataBean data;
    /**
     * In the sample message is success and code is empty; this class interprets neither of them.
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

    /**
     * count is sent beside list rather than derived from it; in the sample both agree at 1, but
     * nothing here keeps them in step.
     */
    public static class DataBean {
        /**
         * count : 1
         * list : [{"applicable_people_info":"就读于：安鹏中学七年级适用","class_hour":12,"class_tags":[{"color":"","style":1,"tag":"口语提升","tag_id":0,"type":1}],"color":"#1499FF","id":106,"image":"https://xxxxx.png","name":"七年级早课","sale_tags":[{"color":"","style":2,"tag":"不介意","tag_id":0,"type":2}],"url":"https://courses.example/score-ytoefl-overview?product_id=500006\u0026jump=true\u0026showTitleButton=true\u0026referer=a"}]
         */

        private int count;
        /**
         * Courses keep the order of the JSON array; an empty array gives an empty list and a
         * missing key leaves null.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * applicable_people_info : 就读于：安鹏中学七年级适用
             * class_hour : 12
             * class_tags : [{"color":"","style":1,"tag":"口语提升","tag_id":0,"type":1}]
             * color : #1499FF
             * id : 106
             * image : https://xxxxx.png
             * name : 七年级早课
             * sale_tags : [{"color":"","style":2,"tag":"不介意","tag_id":0,"type":2}]
             * url : https://courses.example/score-ytoefl-overview?product_id=500006&jump=true&showTitleButton=true&referer=a
             */

            private String applicable_people_info;
            /**
             * class_hour is an int: the sample is 12, and it is 0 when the key is missing.
             */
            private int class_hour;
            /**
             * color is a string in the sample form #1499FF, and no parsing happens here, so a
             * caller that turns it into a colour value has to handle an empty or malformed string.
             */
            private String color;
            private int id;
            private String image;
            private String name;
            private String url;
            /**
             * class_tags and sale_tags hold separate types with the same fields, so an entry of
             * one list cannot be added to the other.
             */
            private List<ClassTagsBean> class_tags;
            private List<SaleTagsBean> sale_tags;

            public String getApplicable_people_info() {
                return applicable_people_info;
            }

            public int getClass_hour() {
                return class_hour;
            }

            public String getColor() {
                return color;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public List<ClassTagsBean> getClass_tags() {
                return class_tags;
            }

            public List<SaleTagsBean> getSale_tags() {
                return sale_tags;
            }

            public void setApplicable_people_info(String applicable_people_info) {
                this.applicable_people_info = applicable_people_info;
            }

            public void setClass_hour(int class_hour) {
                this.class_hour = class_hour;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setClass_tags(List<ClassTagsBean> class_tags) {
                this.class_tags = class_tags;
            }

            public void setSale_tags(List<SaleTagsBean> sale_tags) {
                this.sale_tags = sale_tags;
            }

            /**
             * A class tag: in the sample both style and type are 1, while the sale tag has 2 for
             * both, and color is empty in each.
             */
            public static class ClassTagsBean {
                /**
                 * color :
                 * style : 1
                 * tag : 口语提升
                 * tag_id : 0
                 * type : 1
                 */

                private String color;
                private int style;
                private String tag;
                /**
                 * tag_id is 0 in both sample tags, so by itself it does not tell those tags apart.
                 */
                private int tag_id;
                private int type;

                public String getColor() {
                    return color;
                }

                public int getStyle() {
                    return style;
                }

                public String getTag() {
                    return tag;
                }

                public int getTag_id() {
                    return tag_id;
                }

                public int getType() {
                    return type;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setStyle(int style) {
                    this.style = style;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setTag_id(int tag_id) {
                    this.tag_id = tag_id;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Same five fields as ClassTagsBean in a separate class, so a change to the tag JSON
             * has to be made in both.
             */
            public static class SaleTagsBean {
                /**
                 * color :
                 * style : 2
                 * tag : 不介意
                 * tag_id : 0
                 * type : 2
                 */

                private String color;
                private int style;
                private String tag;
                private int tag_id;
                /**
                 * style and type stay 0 when their keys are missing, which matches neither sample
                 * value, 1 or 2.
                 */
                private int type;

                public String getColor() {
                    return color;
                }

                public int getStyle() {
                    return style;
                }

                public String getTag() {
                    return tag;
                }

                public int getTag_id() {
                    return tag_id;
                }

                public int getType() {
                    return type;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setStyle(int style) {
                    this.style = style;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setTag_id(int tag_id) {
                    this.tag_id = tag_id;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
