// Stand-in for the Chivox speech evaluation SDK's com.chivox.core.Engine: one created engine; it runs from recordStart until recordStop.
package com.chivox.core;

import com.chivox.cube.param.CoreLaunchParam;
import com.chivox.cube.param.LaunchExtension;

public class Engine {
    boolean destroyed;
    boolean running;
    long launchId;
    CoreLaunchParam launchParam;
    LaunchExtension extension;
    OnLaunchProcessListener listener;

    Engine() {
    }

    public boolean isRunning() {
        return running;
    }

    public void destory() {
        destroyed = true;
        running = false;
    }
}
