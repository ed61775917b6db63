// Part of the stand-in for the Play services RPC client: the executor its continuations run on.
package rpc;

import java.util.concurrent.Executor;

public final class RpcExecutors {
    public static final Executor EXECUTOR = Runnable::run;
}
