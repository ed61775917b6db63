/*
 * A Runnable that, when run, hands its stored typeface to the owner through onTypefaceRetrieved,
 * on whichever thread runs it.
 */
package tasks;

import android.graphics.Typeface;

import owner.FontOwner;

public final class TypefaceCallbackTask implements Runnable {
    public final FontOwner owner;
    public final Typeface typeface;

    public TypefaceCallbackTask(int kind, FontOwner owner, Typeface typeface) {
        this.owner = owner;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        owner.onTypefaceRetrieved(typeface);
    }
}
