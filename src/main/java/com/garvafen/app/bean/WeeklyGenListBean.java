/*
 * Holds only the nested DataBean, whose getters expose weekly_unread, bgColor, bgDrew and
 * level_name; none of them has a setter.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class WeeklyGenListBean {

    public static class DataBean {
        private int weekly_unread;
        /**
         * bgColor is a String while bgDrew is an int; both are returned exactly as stored.
         */
        private String bgColor;
        private int bgDrew;
        private String level_name;

        public int getWeekly_unread() {
            return weekly_unread;
        }

        public String getBgColor() {
            return bgColor;
        }

        public int getBgDrew() {
            return bgDrew;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
