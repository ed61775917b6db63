/*
 * Combines the previous result with a new value, or returns COROUTINE_SUSPENDED instead of a
 * result.
 */
package functions;

import coroutines.Continuation;

public interface SuspendFunction {
    Object invoke(Object previous, Object value, Continuation continuation);
}
