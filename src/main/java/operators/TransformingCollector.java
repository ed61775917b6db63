package operators;

import coroutines.Continuation;
import flow.FlowCollector;
import functions.SuspendFunction;
import intrinsics.CoroutineMarkers;
import refs.ObjectRef;

/**
 * Hands the function the value it last gave (null at first) and the new one, keeps its result and
 * emits it downstream. A suspension from either step is handed straight back.
 */
public final class TransformingCollector implements FlowCollector {
    private final ObjectRef last;
    private final FlowCollector downstream;
    private final SuspendFunction function;

    public TransformingCollector(ObjectRef last, FlowCollector downstream, SuspendFunction function) {
        this.last = last;
        this.downstream = downstream;
        this.function = function;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = function.invoke(last.element, value, continuation);
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        // Saved only after a result that did not suspend, so a suspended step leaves the earlier
        // value in place.
        last.element = result;
        // For example, inputs 1, 2, 3 with a running sum emit 1, 3, 6.
        return downstream.emit(result, continuation);
    }
}
