/*
 * Runnable that carries a priority, which falls back to NORMAL when null is passed, and a sequence
 * number that PriorityThreadPool stamps for ordering.
 */
package com.garvafen.app.task2;

public abstract class PriorityRunnable implements Runnable {
    long sequence;

    public String tag;
    public Priority priority = Priority.NORMAL;

    public PriorityRunnable() {
    }

    public PriorityRunnable(Priority priority) {
        this.priority = priority == null ? Priority.NORMAL : priority;
    }
}
