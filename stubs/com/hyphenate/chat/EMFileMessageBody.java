// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMFileMessageBody: a file kept locally and on the chat server.
package com.hyphenate.chat;

public class EMFileMessageBody extends EMMessageBody {
    private String localUrl;
    private String remoteUrl;
    private String secret;

    public EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getSecret() {
        return secret;
    }
}
