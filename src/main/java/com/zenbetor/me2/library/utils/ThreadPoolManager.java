package com.zenbetor.me2.library.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Three shared pools: short tasks, long tasks and one ordered single thread. A stopped pool is
 * made anew by its next get.
 */
public class ThreadPoolManager {
    private static ThreadPool sShortPool;
    private static ThreadPool sLongPool;
    private static ThreadPool sSinglePool;

    public static synchronized ThreadPool getShortPool() {
        if (sShortPool == null || sShortPool.isStopped()) {
            sShortPool = new ThreadPool(3);
        }
        return sShortPool;
    }

    public static synchronized ThreadPool getLongPool() {
        if (sLongPool == null || sLongPool.isStopped()) {
            sLongPool = new ThreadPool(5);
        }
        return sLongPool;
    }

    public static synchronized ThreadPool getSinglePool() {
        if (sSinglePool == null || sSinglePool.isStopped()) {
            sSinglePool = new ThreadPool(1);
        }
        return sSinglePool;
    }

    public static class ThreadPool {
        private final ThreadPoolExecutor mExecutor;

        ThreadPool(int threads) {
            mExecutor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            mExecutor.allowCoreThreadTimeOut(true);
        }

        public void execute(Runnable task) {
            if (task != null && !mExecutor.isShutdown()) {
                mExecutor.execute(task);
            }
        }

        /**
         * Drops the tasks that have not started; running ones finish.
         */
        public void removeAll() {
            mExecutor.getQueue().clear();
        }

        /**
         * Drops waiting tasks, interrupts running ones and ends the pool.
         */
        public void stop() {
            mExecutor.shutdownNow();
        }

        boolean isStopped() {
            return mExecutor.isShutdown();
        }
    }
}
