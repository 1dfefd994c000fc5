package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class GarvafenLeaningBean {

    public static class DataBean {
        private String showWeek;

        public String getShowWeek() {
            return showWeek;
        }
    }
}
