// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMVideoMessageBody: a video with its thumbnail and length in seconds.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int length;
    private String thumbnailUrl;

    public EMVideoMessageBody(String localUrl, String localThumb, int length) {
        super(localUrl);
        this.localThumb = localThumb;
        this.length = length;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
