/*
 * Holds a response with a code, a message and a DataBean that lists classes and names a current
 * class id, using getters and setters with no logic. ClassListBean carries the per-class ids,
 * names and int codes, plus an isChoose flag. The class does not check that current_class_id
 * matches a class_id in class_list.
 */
package com.garvafen.app.bean;

import java.util.List;

public class StudyIndexBean {

    private String code;
    private String message;
    private DataBean data;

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

        /**
         * Defaults to 0 when unset, which this class alone cannot tell apart from a real class id
         * of 0.
         */
        private int current_class_id;
        /**
         * Not initialised, so getClass_list returns null on a new DataBean, and callers iterating
         * it need a null check.
         */
        private List<ClassListBean> class_list;

        public int getCurrent_class_id() {
            return current_class_id;
        }

        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public void setCurrent_class_id(int current_class_id) {
            this.current_class_id = current_class_id;
        }

        public void setClass_list(List<ClassListBean> class_list) {
            this.class_list = class_list;
        }

        public static class ClassListBean {

            private int class_id;
            private String class_name;
            /**
             * material_style, school_type and status are bare ints, and no constants for their
             * values are defined here.
             */
            private int material_style;
            private int school_type;
            private String level_name;
            private int level_id;
            private int status;
            private String group;
            /**
             * The only camelCase field in this class. Its accessors isChoose and setChoose expose
             * it, under bean naming rules, as a property named choose rather than isChoose.
             */
            private boolean isChoose;

            public int getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public int getMaterial_style() {
                return material_style;
            }

            public int getSchool_type() {
                return school_type;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getLevel_id() {
                return level_id;
            }

            public int getStatus() {
                return status;
            }

            public String getGroup() {
                return group;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setMaterial_style(int material_style) {
                this.material_style = material_style;
            }

            public void setSchool_type(int school_type) {
                this.school_type = school_type;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            /**
             * The assignment needs no "this." because the parameter is named choose, not isChoose,
             * so nothing is shadowed.
             */
            public void setChoose(boolean choose) {
                isChoose = choose;
            }
        }
    }
}
