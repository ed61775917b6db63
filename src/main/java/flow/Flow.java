/*
 * A source of values that pushes them one at a time to a FlowCollector when collect is called.
 */
package flow;

import coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
