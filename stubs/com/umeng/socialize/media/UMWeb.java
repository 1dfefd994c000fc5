// Stand-in for Umeng Share's com.umeng.socialize.media.UMWeb: a web page link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;
    private String h5Url;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
