/*
 * Reply object with code, message and a nested DataBean. It has no setters, so its fields are
 * filled reflectively when the reply is parsed and are only read through getters.
 */
package com.belsaren.businessmvvm.data.bean;

/**
 * Reply to the picture book detail request (PicBookDetailDataVM.pageData): the book, its archive,
 * the user's dubbing of it and its play and dubbing counts, as PicBookDetailActivity reads them.
 */
public class PicBookDetailBean {
    private String code;
    private String message;
    /**
     * Null when the reply carries no data object, so getData must be checked before its getters
     * are used.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The field names match the reply's snake_case keys, so renaming a field stops that value from
     * being filled.
     */
    public static class DataBean {
        /**
         * Numeric fields missing from the reply stay 0, and string fields stay null.
         */
        private int material_type;
        private String material_name;
        private String url;
        private String picbook_image;
        private int is_allow_dubbing;
        private int dubbing_status;
        private int dubbing_progress;
        private int dubbing_index;
        private String last_use_zip_file;
        private int play_times;
        private int dubbing_times;

        public int getMaterial_type() {
            return material_type;
        }

        public String getMaterial_name() {
            return material_name;
        }

        public String getUrl() {
            return url;
        }

        public String getPicbook_image() {
            return picbook_image;
        }

        public int getIs_allow_dubbing() {
            return is_allow_dubbing;
        }

        public int getDubbing_status() {
            return dubbing_status;
        }

        public int getDubbing_progress() {
            return dubbing_progress;
        }

        public int getDubbing_index() {
            return dubbing_index;
        }

        public String getLast_use_zip_file() {
            return last_use_zip_file;
        }

        public int getPlay_times() {
            return play_times;
        }

        public int getDubbing_times() {
            return dubbing_times;
        }
    }
}
