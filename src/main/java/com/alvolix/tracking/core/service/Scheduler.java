package com.alvolix.tracking.core.service;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for the SDK's own work: writing events to storage, so tracking calls
 * made on the main thread do no file work, and the periodic upload trigger.
 */
public class Scheduler {
    private static final Scheduler INSTANCE = new Scheduler();

    private ScheduledExecutorService executor;

    private Scheduler() {
    }

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        if (executor == null) {
            final String name = "Fintrace-" + context.getApplicationContext().getPackageName();
            executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    /**
     * Runs the task on the SDK's thread, or right here before start.
     */
    public void execute(Runnable task) {
        ScheduledExecutorService current;
        synchronized (this) {
            current = executor;
        }
        if (current == null) {
            task.run();
        } else {
            current.execute(task);
        }
    }

    public synchronized void schedule(Runnable task, long periodMillis) {
        if (executor != null) {
            executor.scheduleAtFixedRate(task, periodMillis, periodMillis, TimeUnit.MILLISECONDS);
        }
    }
}
