// Stand-in for the Play services telemetry logger: nothing is sent anywhere; each TelemetryData is
// kept in sent, so that a caller can see what went out.
package logging;

import android.content.Context;
import api.ApiSettings;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import tasks.TaskImpl;
import telemetry.TelemetryData;
import telemetry.TelemetryOptions;

public class TelemetryClient {
    public static final Object API = new Object();
    public final List<TelemetryData> sent = new CopyOnWriteArrayList<>();

    public TelemetryClient(Context context, Object api, TelemetryOptions options, ApiSettings settings) {
    }

    /** Takes the data; the task succeeds once it has. */
    public TaskImpl log(TelemetryData data) {
        sent.add(data);
        TaskImpl task = new TaskImpl();
        task.setResult(null);
        return task;
    }
}
