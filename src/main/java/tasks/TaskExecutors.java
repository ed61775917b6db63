package tasks;

import java.util.concurrent.Executor;

/**
 * Runs inline, so a listener that blocks also blocks the thread that completes the task.
 */
public final class TaskExecutors {
    /** Runs each listener on the thread that completes the task. */
    public static final Executor DEFAULT = Runnable::run;
}
