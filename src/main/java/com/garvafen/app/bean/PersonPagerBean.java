/*
 * Wraps a nested DataBean of three strings, shop, help and about, which has getters only. Nothing
 * in these classes writes the strings, so they stay null unless filled reflectively.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class PersonPagerBean {

    public static class DataBean {
        private String shop;
        private String help;
        private String about;

        public String getShop() {
            return shop;
        }

        public String getHelp() {
            return help;
        }

        public String getAbout() {
            return about;
        }
    }
}
