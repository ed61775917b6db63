// Part of the stand-in for the Play services RPC client: its default continuation.
package rpc;

import tasks.TaskContinuation;

public final class RpcContinuations {
    /** Passes the task on as it is. */
    public static final TaskContinuation DEFAULT = task -> task;
}
