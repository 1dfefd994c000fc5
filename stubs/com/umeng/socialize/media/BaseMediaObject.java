// Stand-in for Umeng Share's media content base (com.umeng.socialize.media): title, description and thumbnail
// shared by UMImage, UMVideo, UMusic and UMWeb.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
