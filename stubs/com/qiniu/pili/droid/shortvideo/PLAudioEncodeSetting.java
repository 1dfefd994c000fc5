// Stand-in for Qiniu PLDroid ShortVideo's com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting (vendor SDK not served).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    private boolean hwCodecEnabled;
    private int channels = 1;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
        return this;
    }

    public PLAudioEncodeSetting setChannels(int channels) {
        this.channels = channels;
        return this;
    }
}
