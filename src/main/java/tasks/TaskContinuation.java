package tasks;

/**
 * Runs on the executor given to continueWithTask, after the source task succeeds.
 */
public interface TaskContinuation {
    /** Gives the Task to continue with. */
    Object then(Task task);
}
