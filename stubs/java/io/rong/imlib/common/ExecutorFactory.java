// Stand-in for RongCloud IM core (io.rong.imlib.common, not served): the thread pools and main
// thread handler that the project's translation extension runs its work on.
package io.rong.imlib.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorFactory {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    private final ThreadPoolExecutor workExecutor = new ThreadPoolExecutor(
            2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory("rong-work"));

    private ExecutorFactory() {
        workExecutor.allowCoreThreadTimeOut(true);
    }

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    public ThreadPoolExecutor getWorkExecutor() {
        return workExecutor;
    }

    public Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** Daemon threads named name-1, name-2, … */
    public static ThreadFactory threadFactory(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
