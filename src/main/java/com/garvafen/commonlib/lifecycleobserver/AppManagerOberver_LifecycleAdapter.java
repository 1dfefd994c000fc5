/*
 * Routes lifecycle events to the shared AppManagerOberver. ON_CREATE runs the owner-taking
 * onCreate and then the no-argument one, and ON_DESTROY runs onDestory. Other events and ON_ANY
 * dispatches do nothing.
 */
package com.garvafen.commonlib.lifecycleobserver;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * The adapter class for AppManagerOberver.
 */
public class AppManagerOberver_LifecycleAdapter implements GeneratedAdapter {
    final AppManagerOberver observer;

    AppManagerOberver_LifecycleAdapter(AppManagerOberver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is present, each call runs only if the logger approves that method
            // name with its argument kind (2 takes the owner, 1 takes none), so a handler is not
            // run twice for one event.
            if (!hasLogger || logger.approveCall("onCreate", 2)) {
                observer.onCreate(owner);
            }
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                observer.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestory", 2)) {
                observer.onDestory(owner);
            }
        }
    }
}
