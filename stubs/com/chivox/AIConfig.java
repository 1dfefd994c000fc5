// Stand-in for the Chivox speech evaluation SDK's com.chivox.AIConfig (vendor SDK not served): the shared engine settings.
package com.chivox;

import com.chivox.media.AudioFormat;

public class AIConfig {
    private static final AIConfig INSTANCE = new AIConfig();

    private String appKey;
    private String secretKey;
    private String userId;
    private AudioFormat audioFormat = AudioFormat.wav;
    private boolean debugEnable;
    private boolean improveScore;
    private String logPath;
    private String provisionFile;
    private String recordFilePath;

    public static AIConfig getInstance() {
        return INSTANCE;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAudioFormat(AudioFormat audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public void setImproveScore(boolean improveScore) {
        this.improveScore = improveScore;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public void setProvisionFile(String provisionFile) {
        this.provisionFile = provisionFile;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    /** Where recordings go when the launch names no audio file. */
    public String getRecordFilePath() {
        return recordFilePath;
    }
}
