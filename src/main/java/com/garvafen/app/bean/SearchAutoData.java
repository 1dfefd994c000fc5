/*
 * Keeps a list of SearchData entries, each wrapping one content string.
 */
package com.garvafen.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder the screens fill and read.
 */
public class SearchAutoData {
    /**
     * Stays null until setSearchDatas is called, so getSearchDatas can return null; the getter
     * hands back the stored list itself, not a copy.
     */
    private ArrayList<SearchData> searchDatas;

    public ArrayList<SearchData> getSearchDatas() {
        return searchDatas;
    }

    public void setSearchDatas(ArrayList<SearchData> searchDatas) {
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
