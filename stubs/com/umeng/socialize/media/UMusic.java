// Stand-in for Umeng Share's com.umeng.socialize.media.UMusic: a music link to share, with the page it plays on.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private final String url;
    private String h5Url;

    public UMusic(String url) {
        this.url = url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
