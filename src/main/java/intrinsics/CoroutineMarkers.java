package intrinsics;

/**
 * Callers compare with ==, so only this one object counts as the marker.
 */
public final class CoroutineMarkers {
    /** Given back by a step that suspends. */
    public static final Object COROUTINE_SUSPENDED = new Object();
}
