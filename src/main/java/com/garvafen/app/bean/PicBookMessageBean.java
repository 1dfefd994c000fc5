/*
 * Models the reply for a single picture book: a code and a data object. Data holds the book's id,
 * name, url, image, type, last_use_zip_file, dubbing flags, index and progress, and the play_times
 * and dubbing_times strings. The data fields mirror those of a PicBookMateralListBean row, but
 * here they have getters only.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class PicBookMessageBean {
    /**
     * There is no message field here, so a message key in the JSON is skipped during parsing.
     */
    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        private int material_id;
        private String material_name;
        private String url;
        private int is_allow_dubbing;
        private int dubbing_status;
        private String picbook_image;
        private int dubbing_index;
        private int material_type;
        private int dubbing_progress;
        private String last_use_zip_file;
        /**
         * play_times and dubbing_times are strings, not ints, so they are shown or parsed as the
         * server formats them.
         */
        private String play_times;
        private String dubbing_times;

        public int getMaterial_id() {
            return material_id;
        }

        public String getMaterial_name() {
            return material_name;
        }

        public String getUrl() {
            return url;
        }

        public int getIs_allow_dubbing() {
            return is_allow_dubbing;
        }

        public int getDubbing_status() {
            return dubbing_status;
        }

        public String getPicbook_image() {
            return picbook_image;
        }

        public int getDubbing_index() {
            return dubbing_index;
        }

        public int getMaterial_type() {
            return material_type;
        }

        public int getDubbing_progress() {
            return dubbing_progress;
        }

        public String getLast_use_zip_file() {
            return last_use_zip_file;
        }

        public String getPlay_times() {
            return play_times;
        }

        public String getDubbing_times() {
            return dubbing_times;
        }
    }
}
