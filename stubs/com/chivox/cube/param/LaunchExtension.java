// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.param.LaunchExtension: extra launch options.
package com.chivox.cube.param;

public class LaunchExtension {
    private String audioName;

    /** The path the recording is written to. */
    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioName() {
        return audioName;
    }
}
