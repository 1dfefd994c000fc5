package lib.core.base.util;

import com.garvafen.app.task2.PriorityThreadPool;

import java.util.concurrent.ExecutorService;

/**
 * The app-wide background pool. executor and EXECUTOR are the same pool; callers only submit
 * Runnables to it.
 */
public class ThreadPool {

    public static final ExecutorService executor = new PriorityThreadPool(true);

    public static final ExecutorService EXECUTOR = executor;
}
