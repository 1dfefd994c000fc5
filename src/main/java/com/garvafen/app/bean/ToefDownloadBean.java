/*
 * Pairs a question id with a list of entries, each holding a name and a URL.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Plain holder the screens fill and read.
 */
public class ToefDownloadBean {
    private List<ListBean> downList;
    /**
     * Spelled questinId as it stands; its getter and setter use the same spelling.
     */
    private String questinId;

    public List<ListBean> getDownList() {
        return downList;
    }

    public void setDownList(List<ListBean> downList) {
        this.downList = downList;
    }

    public String getQuestinId() {
        return questinId;
    }

    public void setQuestinId(String questinId) {
        this.questinId = questinId;
    }

    /**
     * name can be set but has no getter, so only url is readable from outside.
     */
    public static class ListBean {
        private String name;
        private String url;

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
