/*
 * Process-wide helper built around one lazily created instance, which holds a main-looper Handler
 * and a FIFO PriorityThreadPool. With zero delay, execute2 and executeDelayed hand the task
 * straight to the pool. With a positive delay, they post a wrapper on the main Handler that
 * forwards the task to the pool when it fires. Each pending wrapper is kept in a static map keyed
 * by its original task, so cancelDelayed can find it and remove it. postToMain and cancel act
 * directly on the main Handler.
 */
package com.garvafen.app.task2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public class TaskExecutor {
    private volatile Handler mainHandler;
    private ExecutorService executor;
    private static volatile TaskExecutor instance;

    /**
     * Maps each delayed task to its currently posted wrapper. The map is read and written by both
     * the scheduling thread and the main thread, so every access synchronizes on the map itself.
     */
    private static HashMap<Runnable, Runnable> pendingDelayed = new HashMap<>();

    private static ExecutorService getExecutor() {
        return getInstance().executor;
    }

    public static TaskExecutor getInstance() {
        // Double-checked locking: the volatile field is copied into a local once, so the fast path
        // reads it only a single time.
        TaskExecutor localInstance = instance;
        if (localInstance == null) {
            synchronized (TaskExecutor.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new TaskExecutor();
                }
            }
        }
        return localInstance;
    }

    public TaskExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
        executor = new PriorityThreadPool(true);
    }

    public static Handler getMainHandler() {
        return getInstance().mainHandler;
    }

    public static void cancel(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Removes only callbacks that were posted with this exact runnable, so it does not cancel
        // a task scheduled through executeDelayed, because there the wrapper is what was posted.
        getMainHandler().removeCallbacks(runnable);
    }

    public static void cancelDelayed(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        Runnable delayed = null;
        synchronized (pendingDelayed) {
            delayed = pendingDelayed.remove(runnable);
        }
        if (delayed != null) {
            getMainHandler().removeCallbacks(delayed);
        }
    }

    public static void execute2(Runnable runnable) {
        executeDelayed(runnable, 0);
    }

    private static void executeNow(final Runnable runnable) {
        getExecutor().execute(runnable);
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == getInstance().mainHandler.getLooper().getThread();
    }

    public static void executeDelayed(final Runnable task, long delay) {
        if (task == null) {
            return;
        }

        if (delay < 0) {
            return;
        }

        // Once the pool has been shut down, the task is dropped without any error.
        if (getExecutor().isShutdown()) {
            return;
        }

        if (delay > 0) {
            Runnable wrapper = new Runnable() {
                @Override
                public void run() {
                    // Removes the entry first, so a later cancelDelayed does nothing for a task
                    // that has already started; a missing entry means the task was cancelled.
                    Runnable current;
                    synchronized (pendingDelayed) {
                        current = pendingDelayed.get(task);
                        if (current == this) {
                            pendingDelayed.remove(task);
                        }
                    }
                    if (current != null) {
                        executeNow(task);
                    }
                }
            };

            synchronized (pendingDelayed) {
                // Scheduling the same task a second time overwrites its entry. When the older
                // wrapper fires, it still runs the task but leaves the newer entry in place.
                pendingDelayed.put(task, wrapper);
            }
            getMainHandler().postDelayed(wrapper, delay);
        } else {
            executeNow(task);
        }
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static void postToMain(Runnable runnable) {
        postToMainDelayed(runnable, 0);
    }
}
