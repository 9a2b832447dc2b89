package com.peltero.cp.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work, such as requests and file writes, on a shared pool.
 */
public class ThreadManager {
    /**
     * A cached pool adds threads without limit and ends threads left idle for a minute.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
