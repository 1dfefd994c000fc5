/*
 * Thread pool whose waiting tasks sit in a priority queue. PriorityRunnable tasks are ordered by
 * priority ordinal, then by a sequence number that execute stamps from one shared counter. Within
 * a priority they run oldest first or newest first, depending on the isFIFO flag given to the
 * constructor. The queue has no capacity limit, since 128 is only its initial size, and
 * ThreadPoolExecutor adds threads beyond the core size only when the queue refuses a task, so
 * waiting tasks are served by core threads.
 */
package com.garvafen.app.task2;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityThreadPool extends ThreadPoolExecutor {

    private static final int MAX_POOL_SIZE = 128;
    private static final int KEEP_ALIVE_SECONDS = 60;
    /**
     * The one-argument constructor uses this as its core size, giving one core thread per
     * available processor.
     */
    private static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    private static final AtomicLong sequenceCounter = new AtomicLong(0);
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "TaskThreadPoolExecutor#" + counter.getAndIncrement());
        }
    };
    private static final Comparator<Runnable> FIFO_COMPARATOR = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable o1, Runnable o2) {
            if (o1 instanceof PriorityRunnable && o2 instanceof PriorityRunnable) {
                PriorityRunnable pr1 = (PriorityRunnable) o1;
                PriorityRunnable pr2 = (PriorityRunnable) o2;
                int res = pr1.priority.ordinal() - pr2.priority.ordinal();
                // Equal priorities fall back to ascending sequence, so the earlier submission runs
                // first: sequences 5 and 9 give -4, which puts 5 ahead. The long difference is
                // cast to int.
                return res == 0 ? (int) (pr1.sequence - pr2.sequence) : res;
            }
            // A task that is not a PriorityRunnable compares equal to everything, so its place
            // among the other queued tasks is unspecified.
            return 0;
        }
    };

    private static final Comparator<Runnable> LIFO_COMPARATOR = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable o1, Runnable o2) {
            if (o1 instanceof PriorityRunnable && o2 instanceof PriorityRunnable) {
                PriorityRunnable pr1 = (PriorityRunnable) o1;
                PriorityRunnable pr2 = (PriorityRunnable) o2;
                int res = pr1.priority.ordinal() - pr2.priority.ordinal();
                // The operands are swapped relative to FIFO, so among equal priorities the highest
                // sequence, which is the newest submission, runs first.
                return res == 0 ? (int) (pr2.sequence - pr1.sequence) : res;
            }
            return 0;
        }
    };

    public PriorityThreadPool(boolean isFIFO) {
        this(CORE_POOL_SIZE, isFIFO);
    }

    public boolean isSaturated() {
        // True once the number of running tasks reaches the core size; getActiveCount is an
        // approximate count.
        return getActiveCount() >= getCorePoolSize();
    }

    @Override
    public void execute(Runnable command) {
        // The sequence is stamped before queuing so the comparator sees submission order; because
        // the counter is static, sequences increase across every pool instance.
        if (command instanceof PriorityRunnable) {
            ((PriorityRunnable) command).sequence = sequenceCounter.getAndIncrement();
        }
        super.execute(command);
    }

    public PriorityThreadPool(int maxPoolSize, boolean isFIFO) {
        // The argument becomes the core size, the maximum is fixed at 128, and idle threads beyond
        // the core count time out after 60 seconds.
        this(maxPoolSize, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new PriorityBlockingQueue<>(MAX_POOL_SIZE, isFIFO ? FIFO_COMPARATOR : LIFO_COMPARATOR),
                threadFactory);
    }

    public PriorityThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
