package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class BLMaterialFloderBean {

    public static class DataBean {

        public static class ListBean {
            private String dir_name;
            private String image;

            public String getDir_name() {
                return dir_name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
