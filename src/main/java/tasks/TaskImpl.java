package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The Task that the project completes: once, with a result. */
public class TaskImpl implements Task {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean successful;
    private Object result;

    @Override
    public synchronized boolean isSuccessful() {
        return successful;
    }

    @Override
    public synchronized Object getResult() {
        return result;
    }

    public void setResult(Object value) {
        List<Runnable> toRun;
        synchronized (this) {
            result = value;
            successful = true;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        // Runs outside the lock, so an action may call back into this task without deadlock.
        toRun.forEach(Runnable::run);
    }

    /** Runs the listener through the executor when this task has succeeded, or once it does. */
    public TaskImpl addOnSuccessListener(Executor executor, OnCompleteListener listener) {
        whenSuccessful(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    /** Once this task succeeds, continues with the Task that the continuation gives, on the executor. */
    @Override
    public Task continueWithTask(Executor executor, TaskContinuation continuation) {
        TaskImpl next = new TaskImpl();
        whenSuccessful(() -> executor.execute(() -> {
            TaskImpl task = (TaskImpl) continuation.then(this);
            // next completes only when the returned task does, at once if that task is already
            // done.
            task.whenSuccessful(() -> next.setResult(task.getResult()));
        }));
        return next;
    }

    private void whenSuccessful(Runnable action) {
        synchronized (this) {
            // Checked under the same lock as setResult, so an action is either queued or run,
            // never lost.
            if (!successful) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }
}
