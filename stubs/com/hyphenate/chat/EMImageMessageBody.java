// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMImageMessageBody: an image.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(String localUrl) {
        super(localUrl);
    }
}
