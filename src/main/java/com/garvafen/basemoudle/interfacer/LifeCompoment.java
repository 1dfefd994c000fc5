/*
 * Forwards an Android Lifecycle to a four-method listener. The constructor registers an observer
 * on the owner's lifecycle. Create, resume, pause and destroy events each call the matching
 * listener method. Start and stop events are received but do nothing.
 */
package com.garvafen.basemoudle.interfacer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

public class LifeCompoment implements LifecycleObserver {

    public LifeCompoment(LifecycleOwner lifecycleOwner, final LifeCycleListener listener){
        // addObserver replays events the observer missed, so an owner that is already resumed
        // triggers onCreate and then onResume right away.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {

            @Override
            public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    listener.onCreate();
                } else if (event == Lifecycle.Event.ON_START) {

                } else if (event == Lifecycle.Event.ON_RESUME) {
                    listener.onResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    listener.onPause();
                } else if (event == Lifecycle.Event.ON_STOP) {

                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    listener.onDestroy();
                }
            }
        });
    }

    public void onCreate2() {
    }

    public void onResume2() {
    }

    public void onDestroy2() {
    }


    /**
     * Covers only four of the six lifecycle events, because ON_START and ON_STOP have no callback
     * here.
     */
    public interface LifeCycleListener{

        void onCreate();
        void onResume();
        void onPause();
        void onDestroy();

    }

}
