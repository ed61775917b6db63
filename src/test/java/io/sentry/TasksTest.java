/*
 * Tests j1_2 as task continuations and as a metrics sender. A retry step sends the original
 * request again through the RpcClient when the reply Bundle has a "google.messenger" key. A
 * completion listener removes its source from c_2's pending map. A metrics sender passes at most
 * one submission per 30-minute window to a TelemetryClient, whose sent list records what went out.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import io.sentry.internal.debugmeta.c_2;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import logging.TelemetryClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import rpc.RpcClient;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;
import telemetry.MethodInvocation;
import telemetry.TelemetryData;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final List<Bundle> sent = new ArrayList<>();
    private final Bundle request = new Bundle();
    /**
     * The RpcClient subclass records each bundle before delegating, so sent shows whether, and
     * with which request, the retry sent again; super.send answers at once with an empty Bundle.
     */
    private final j1_2 retry = new j1_2(9, new RpcClient() {
        @Override
        public Task send(Bundle bundle) {
            sent.add(bundle);
            return super.send(bundle);
        }
    }, request);

    private static TaskImpl succeeded(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }

    @Test
    public void aMessengerReplySendsTheRequestAgain() {
        Bundle reply = new Bundle();
        reply.putString("google.messenger", "");
        // The reply carries the messenger key (with an empty value), so the continuation must send
        // the same request object again and return that new task, whose result is the fresh reply
        // Bundle.
        Task resent = (Task) retry.then(succeeded(reply));
        assertEquals(List.of(request), sent);
        assertTrue(resent.isSuccessful());
        assertTrue(resent.getResult() instanceof Bundle);
    }

    @Test
    public void aFailedTaskOrAPlainResultComesBackUnchanged() {
        TaskImpl unfinished = new TaskImpl();
        // A task that never completed and a successful one without the key must both come back as
        // the same object, with nothing sent.
        assertSame(unfinished, retry.then(unfinished));
        TaskImpl plain = succeeded(new Bundle());
        assertSame(plain, retry.then(plain));
        assertEquals(List.of(), sent);
    }

    @Test
    public void aCompletedRequestLeavesThePendingMap() {
        // Only the pending map of c_2 is used here.
        c_2 pending = new c_2(null, null, 0, false);
        TaskCompletionSource source = new TaskCompletionSource();
        pending.pending.put(source, "request");
        // Completion must remove the source's entry even when the task's result is null.
        new j1_2(20, source, pending).onComplete(succeeded(null));
        assertTrue(pending.pending.isEmpty());
    }

    @Test
    public void metricsAreSentAtMostOnceIn30Minutes() throws Exception {
        j1_2 metrics = new j1_2(RuntimeEnvironment.getApplication(), 0);
        List<TelemetryData> out = ((TelemetryClient) metrics.primary).sent;
        // The first call goes out carrying status code 3; the second, made straight after, falls
        // inside the window and is held back, so one TelemetryData is sent.
        metrics.submitMetric(3, 10, 20);
        metrics.submitMetric(4, 30, 40);
        assertEquals(1, out.size());
        MethodInvocation invocation = (MethodInvocation) out.get(0).methodInvocations.get(0);
        assertEquals(3, invocation.resultStatusCode);
        // Robolectric's clock is moved 31 minutes on, past the window, so the third call is sent.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        metrics.submitMetric(5, 50, 60);
        assertEquals(2, out.size());
    }
}
