package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a task off the main thread; tasks run one after another, in the order they came. */
public final class TaskRunner {
    /**
     * One thread runs every task, so a slow server call delays each load, save and delete queued
     * behind it.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final Object task;

    public TaskRunner(Object task) {
        this.task = task;
    }

    public void execute() {
        EXECUTOR.execute((Runnable) task);
    }
}
