/*
 * Exposes one shared observer instance whose only behaviour is a private method that writes a
 * fixed tag and message to the log and has no lifecycle annotation.
 */
package com.garvafen.commonlib.lifecycleobserver;

import androidx.lifecycle.LifecycleObserver;

import com.garvafen.basemoudle.utils.LogUtils;

public class TestObserver implements LifecycleObserver {

    private static final TestObserver instance = new TestObserver();

    public static TestObserver getInstance() {
        return instance;
    }

    private void logTestMessage() {
        LogUtils.log("testCommonbase","678");
    }
}
