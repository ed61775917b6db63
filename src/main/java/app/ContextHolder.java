/*
 * A mutable holder for an Android Context, set directly through its public field.
 */
package app;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
