// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.param.CoreLaunchParam: what one evaluation is asked to do.
package com.chivox.cube.param;

import com.chivox.core.CoreType;
import com.chivox.cube.pattern.AudioType;
import com.chivox.cube.pattern.Rank;
import com.chivox.cube.pattern.RefText;

import org.json.JSONArray;

public class CoreLaunchParam {
    private final boolean cloud;
    private final CoreType coreType;
    private final String refText;
    private final RefText refTextPattern;
    private final boolean logEnabled;
    private final Request request = new Request();
    private AudioType audioType = AudioType.wav;
    private String res;
    private boolean resultDetailsPhone;

    public CoreLaunchParam(boolean cloud, CoreType coreType, String refText, boolean logEnabled) {
        this.cloud = cloud;
        this.coreType = coreType;
        this.refText = refText;
        this.refTextPattern = null;
        this.logEnabled = logEnabled;
    }

    public CoreLaunchParam(boolean cloud, CoreType coreType, RefText refText, boolean logEnabled) {
        this.cloud = cloud;
        this.coreType = coreType;
        this.refText = refText == null ? null : refText.getText();
        this.refTextPattern = refText;
        this.logEnabled = logEnabled;
    }

    public Request getRequest() {
        return request;
    }

    public void setAudioType(AudioType audioType) {
        this.audioType = audioType;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setResultDetailsPhoneForEnWordScore(boolean enabled) {
        this.resultDetailsPhone = enabled;
    }

    public CoreType getCoreType() {
        return coreType;
    }

    public String getRefText() {
        return refText;
    }

    public RefText getRefTextPattern() {
        return refTextPattern;
    }

    /** The request part of the launch: scoring options. */
    public static class Request {
        private boolean attachAudioUrl;
        private Rank rank = Rank.rank100;
        private JSONArray examKeyWords;
        private boolean useDetails;
        private String keyWords;

        public void setAttachAudioUrl(boolean attachAudioUrl) {
            this.attachAudioUrl = attachAudioUrl;
        }

        public void setRank(Rank rank) {
            this.rank = rank;
        }

        public void setExamKeyWords(JSONArray examKeyWords) {
            this.examKeyWords = examKeyWords;
        }

        public void setUseDetails(boolean useDetails) {
            this.useDetails = useDetails;
        }

        public void setkeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public JSONArray getExamKeyWords() {
            return examKeyWords;
        }
    }
}
