// Stand-in for the Play services RPC client: no service runs here, so each request is answered
// at once with a new empty reply Bundle.
package rpc;

import android.os.Bundle;
import tasks.Task;
import tasks.TaskImpl;

public class RpcClient {
    /** Gives a successful task whose result is the service's reply. */
    public Task send(Bundle request) {
        TaskImpl task = new TaskImpl();
        task.setResult(new Bundle());
        return task;
    }
}
