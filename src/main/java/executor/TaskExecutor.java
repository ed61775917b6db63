package executor;

import java.util.concurrent.Executor;

/** Runs the tasks that FontResultDispatcher hands it; the caller supplies one. */
public interface TaskExecutor extends Executor {
}
