/*
 * Holds a code, a message and a DataBean of descriptive strings and int settings, read and written
 * through plain getters and setters that check and derive nothing.
 */
package com.belsaren.businessmvvm.data.bean;

public class PracticeInfoBean {
    private String code;
    /**
     * data stays null until setData is called.
     */
    private DataBean data;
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
     * String fields read null and int fields read 0 when never set, so an unset counts or status
     * is indistinguishable from a real 0.
     */
    public static class DataBean {
        /**
         * add_time is a String here, while the other beans in this package keep add_time as an
         * int, so a value cannot be moved between them without conversion.
         */
        private String add_time;
        /**
         * counts, duration and week are ints stored as given with no range checks, and this class
         * fixes no unit for duration.
         */
        private int counts;
        private int duration;
        private String goal;
        private String image;
        private int material_id;
        private String material_name;
        /**
         * open_type and status are ints whose values are not checked here, so any number is kept.
         */
        private int open_type;
        private int status;
        private String tag;
        /**
         * url and zip_path are plain strings; nothing here checks their format.
         */
        private String url;
        private int week;
        private String zip_path;
        private String title;

        public String getAdd_time() {
            return add_time;
        }

        public int getCounts() {
            return counts;
        }

        public int getDuration() {
            return duration;
        }

        public String getGoal() {
            return goal;
        }

        public String getImage() {
            return image;
        }

        public int getMaterial_id() {
            return material_id;
        }

        public String getMaterial_name() {
            return material_name;
        }

        public int getOpen_type() {
            return open_type;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getUrl() {
            return url;
        }

        public int getWeek() {
            return week;
        }

        public String getZip_path() {
            return zip_path;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMaterial_id(int material_id) {
            this.material_id = material_id;
        }

        public void setMaterial_name(String material_name) {
            this.material_name = material_name;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        /**
         * Stores the path string unchanged, with no check that it is non-empty.
         */
        public void setZip_path(String zip_path) {
            this.zip_path = zip_path;
        }
    }
}
