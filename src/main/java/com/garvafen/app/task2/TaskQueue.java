package com.garvafen.app.task2;

import java.util.LinkedList;

/**
 * Runs queued jobs one at a time on the main thread (for example medal pop-ups, so several medals
 * show one after another). A job stays "running" until next() or finishTask() is called, usually
 * when its pop-up is dismissed; then the following job is performed.
 */
public class TaskQueue {

    private static volatile TaskQueue instance;

    private final LinkedList<Job> jobs = new LinkedList<>();
    private boolean running = false;

    public static TaskQueue getInstance() {
        if (instance == null) {
            synchronized (TaskQueue.class) {
                if (instance == null) {
                    instance = new TaskQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Adds a job; it is performed at once when no other job is running.
     */
    public void enqueue(Job job) {
        if (job == null) {
            return;
        }
        boolean start;
        synchronized (this) {
            jobs.add(job);
            start = !running;
            if (start) {
                running = true;
            }
        }
        if (start) {
            performNext();
        }
    }

    /**
     * The running job is done; performs the next queued one, if any.
     */
    public void next() {
        performNext();
    }

    /**
     * Same as next(): the running job has finished.
     */
    public void finishTask() {
        performNext();
    }

    private void performNext() {
        final Job job;
        synchronized (this) {
            job = jobs.poll();
            running = job != null;
        }
        if (job != null) {
            TaskExecutor.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        job.perform();
                    } catch (Exception e) {
                        e.printStackTrace();
                        performNext();
                    }
                }
            });
        }
    }
}
