package com.garvafen.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder the screens fill and read.
 */
public class SearchAutoData {
    private ArrayList searchDatas;

    public ArrayList getSearchDatas() {
        return searchDatas;
    }

    public void setSearchDatas(ArrayList searchDatas) {
        this.searchDatas = searchDatas;
    }

    public static class SearchData {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
