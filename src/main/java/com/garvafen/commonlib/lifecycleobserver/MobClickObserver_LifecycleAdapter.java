/*
 * Forwards ON_RESUME to MobClickObserver.onResume and ON_PAUSE to onPause, passing the owner.
 * Every other event, and any ON_ANY dispatch, is ignored.
 */
package com.garvafen.commonlib.lifecycleobserver;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * The adapter class for MobClickObserver.
 */
public class MobClickObserver_LifecycleAdapter implements GeneratedAdapter {
    final MobClickObserver observer;

    MobClickObserver_LifecycleAdapter(MobClickObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, the handler runs only if the logger approves the name with argument
            // kind 2 (owner-taking), which keeps it from running twice for the same event.
            if (!hasLogger || logger.approveCall("onResume", 2)) {
                observer.onResume(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 2)) {
                observer.onPause(owner);
            }
        }
    }
}
