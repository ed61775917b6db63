package listeners;

import io.sentry.j1_2;
import java.util.concurrent.atomic.AtomicLong;
import tasks.OnCompleteListener;
import tasks.Task;

/** Records when a metric went out, in the AtomicLong of the j1_2 that sent it. */
public final class MetricSuccessListener implements OnCompleteListener {
    private final j1_2 sender;
    /**
     * The time to record, fixed when the listener is made rather than when the task completes.
     */
    private final long time;

    public MetricSuccessListener(j1_2 sender, long time) {
        this.sender = sender;
        this.time = time;
    }

    @Override
    public void onComplete(Task task) {
        ((AtomicLong) sender.secondary).set(time);
    }
}
