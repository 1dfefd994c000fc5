/*
 * Runs doInBackground on whichever thread executes it, then posts the result to onSuccess, or any
 * thrown Throwable to onFailure, through TaskExecutor's main-thread Handler.
 */
package com.garvafen.app.task2;

public abstract class CallbackTask<T> extends PriorityRunnable {

    public CallbackTask() {
    }

    @Override
    public void run() {
        try {
            final T result = doInBackground();
            TaskExecutor.getMainHandler().post(() -> onSuccess(result));
        } catch (final Throwable e) {
            TaskExecutor.getMainHandler().post(() -> onFailure(e));
        }

    }

    public CallbackTask(Priority priority) {
        super(priority);
    }

    public abstract T doInBackground();

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable t);
}
