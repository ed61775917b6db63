package stacktrace;

import java.util.ArrayList;
import java.util.Arrays;

public class StackTraceFactory {
    /** One frame per element, in order; the element itself is the frame. */
    public ArrayList getStackFrames(StackTraceElement[] elements, boolean flag) {
        // A null array gives a new empty list rather than throwing.
        return elements == null ? new ArrayList() : new ArrayList(Arrays.asList(elements));
    }
}
