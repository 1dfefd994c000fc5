// Stand-in for GSYVideoPlayer's GSYVideoModel (com.shuyu.gsyvideoplayer, the app's customized copy; not
// served): one play-list entry with its url, title, collected flag and play mode.
package com.shuyu.gsyvideoplayer.model;

public class GSYVideoModel {

    private String url;
    private String title;
    private int collection;
    private int playMode;

    public GSYVideoModel(String url, String title, int collection, int playMode) {
        this.url = url;
        this.title = title;
        this.collection = collection;
        this.playMode = playMode;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
