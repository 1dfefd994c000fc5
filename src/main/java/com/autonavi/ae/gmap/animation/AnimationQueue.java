package com.autonavi.ae.gmap.animation;

import com.autonavi.ae.gmap.GLMapState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs map animations one at a time from the head; a finished head is dropped on the next step.
 */
public class AnimationQueue {
    /**
     * Queue of map animations
     */
    private List<MapAnimation> animations =
            Collections.synchronizedList(new ArrayList<MapAnimation>());

    /**
     * Remove all queued animations
     */
    public synchronized void clearAll() {
        animations.clear();
    }

    /**
     * Does nothing.
     */
    public void release() {
    }

    /**
     * @return Number of queued animations
     */
    public synchronized int size() {
        return animations.size();
    }

    /**
     * Step through animation queue
     * @param mapState Map state instance
     */
    public synchronized void step(GLMapState mapState) {
        // Skip if map state is invalid
        if (mapState == null) {
            return;
        }

        // Skip if queue is empty
        if (animations.size() <= 0) {
            return;
        }

        // Get first animation in queue
        MapAnimation current = animations.get(0);

        // Skip if animation is invalid
        if (current == null) {
            return;
        }

        // Remove finished animation
        if (current.isFinished()) {
            // A finished head is removed without stepping, so the next animation starts one call
            // later.
            animations.remove(current);
        }
        // Otherwise step current animation
        else {
            current.step(mapState);
        }
    }

    /**
     * Add animation to queue
     * @param mapAnimation Animation to add
     */
    public void add(MapAnimation mapAnimation) {
        // Skip if animation is invalid
        if (mapAnimation == null) {
            return;
        }

        // Locks this queue, the same lock as the synchronized methods that lock this
        // queue.
        synchronized (this) {
            // Handle non-finished animation when queue isn't empty
            if (!mapAnimation.isFinished() && animations.size() > 0) {
                // Get last animation in queue
                MapAnimation previous = animations.get(animations.size() - 1);

                // Check if we can merge animations
                if (previous != null &&
                        mapAnimation instanceof MapStateAnimation &&
                        previous instanceof MapStateAnimation &&
                        ((MapStateAnimation) mapAnimation).isSameKind(((MapStateAnimation) previous)) &&
                        (!((MapStateAnimation) mapAnimation).hasPan)) {
                    // Remove conflicting previous animation
                    animations.remove(previous);
                }
            }
            // Add animation to queue
            animations.add(mapAnimation);
        }
    }
}
