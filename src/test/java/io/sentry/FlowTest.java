/*
 * Sends the list 1, 2, 3, held by a c_2, through a combining function into a collector. It checks
 * that the running totals arrive in order and end with UnitValue.INSTANCE. It also checks that a
 * suspension from the collector or from the function comes straight back as COROUTINE_SUSPENDED.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import base.UnitValue;
import flow.FlowCollector;
import functions.SuspendFunction;
import intrinsics.CoroutineMarkers;
import io.sentry.internal.debugmeta.c_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FlowTest {
    private final List<Object> collected = new ArrayList<>();
    /**
     * previous is null for the first value, so the totals run 1, then 1+2=3, then 3+3=6.
     */
    private final SuspendFunction runningTotal = (previous, value, continuation) ->
            previous == null ? value : (Object) ((Integer) previous + (Integer) value);

    private Object collect(SuspendFunction function, FlowCollector collector) {
        return new j1_2(19, new c_2(List.of(1, 2, 3), null, 0, false), function).collect(collector, null);
    }

    @Test
    public void valuesReachTheCollectorThroughTheFunction() {
        assertSame(UnitValue.INSTANCE, collect(runningTotal, (value, continuation) -> collected.add(value)));
        assertEquals(List.of(1, 3, 6), collected);
    }

    @Test
    public void aSuspendingStepIsPassedUp() {
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, collect(runningTotal, (value, continuation) -> {
            collected.add(value);
            return CoroutineMarkers.COROUTINE_SUSPENDED;
        }));
        // The collector suspends on the first total, so 3 and 6 never reach it.
        assertEquals(List.of(1), collected);
        assertSame(CoroutineMarkers.COROUTINE_SUSPENDED,
                collect((previous, value, continuation) -> CoroutineMarkers.COROUTINE_SUSPENDED, (value, continuation) -> value));
    }
}
