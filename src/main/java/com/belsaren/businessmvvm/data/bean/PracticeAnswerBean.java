/*
 * Holds a code, a message and a DataBean of int counters, ids and timestamps plus one double rate,
 * all set and read through plain getters and setters that derive nothing from one another.
 */
package com.belsaren.businessmvvm.data.bean;

public class PracticeAnswerBean {
    private String code;
    /**
     * data stays null until setData is called, so callers must check it before reading any count.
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
     * Every field is a primitive, so an unset value reads as 0 or 0.0 rather than null and cannot
     * be told apart from a real zero.
     */
    public static class DataBean {
        private int add_time;
        private int class_id;
        /**
         * correct_rate is the only double and is stored as given, not computed from true_counts
         * and total_counts; for example, setting true_counts to 3 and total_counts to 4 leaves
         * correct_rate at 0.0 until setCorrect_rate is called.
         */
        private double correct_rate;
        /**
         * error_counts, total_counts and true_counts are independent ints; no setter checks that
         * they add up.
         */
        private int error_counts;
        private int evaluation_id;
        private int evaluation_type;
        private int id;
        private int is_del;
        private int new_material_id;
        /**
         * time_length, add_time and update_time are plain ints with no unit conversion applied
         * here.
         */
        private int time_length;
        private int total_counts;
        private int true_counts;
        private int update_time;
        private int user_id;

        public int getAdd_time() {
            return add_time;
        }

        public int getClass_id() {
            return class_id;
        }

        public double getCorrect_rate() {
            return correct_rate;
        }

        public int getError_counts() {
            return error_counts;
        }

        public int getEvaluation_id() {
            return evaluation_id;
        }

        public int getEvaluation_type() {
            return evaluation_type;
        }

        public int getId() {
            return id;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getNew_material_id() {
            return new_material_id;
        }

        public int getTime_length() {
            return time_length;
        }

        public int getTotal_counts() {
            return total_counts;
        }

        public int getTrue_counts() {
            return true_counts;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        /**
         * Any double is accepted, with no range check, so both 0.75 and 75.0 would be kept as
         * given.
         */
        public void setCorrect_rate(double correct_rate) {
            this.correct_rate = correct_rate;
        }

        public void setError_counts(int error_counts) {
            this.error_counts = error_counts;
        }

        public void setEvaluation_id(int evaluation_id) {
            this.evaluation_id = evaluation_id;
        }

        public void setEvaluation_type(int evaluation_type) {
            this.evaluation_type = evaluation_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setNew_material_id(int new_material_id) {
            this.new_material_id = new_material_id;
        }

        public void setTime_length(int time_length) {
            this.time_length = time_length;
        }

        public void setTotal_counts(int total_counts) {
            this.total_counts = total_counts;
        }

        public void setTrue_counts(int true_counts) {
            this.true_counts = true_counts;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
