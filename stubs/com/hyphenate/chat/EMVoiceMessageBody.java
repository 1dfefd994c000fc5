// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMVoiceMessageBody: a voice recording.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {
    public EMVoiceMessageBody(String localUrl) {
        super(localUrl);
    }
}
