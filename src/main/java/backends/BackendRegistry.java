/*
 * Pairs an Android Context with a CreationContextFactory; the constructor sets both once, and the
 * final fields never change.
 */
package backends;

import android.content.Context;

public final class BackendRegistry {
    public final Context context;
    public final CreationContextFactory creationContextFactory;

    public BackendRegistry(Context context, CreationContextFactory creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }
}
