/*
 * A Runnable that reports a font failure by passing its stored reason code to the owner's
 * onTypefaceRequestFailed when run.
 */
package fontsupport;

import owner.FontOwner;

public final class FontErrorTask implements Runnable {
    public final FontOwner owner;
    public final int reason;

    public FontErrorTask(FontOwner owner, int reason) {
        this.owner = owner;
        this.reason = reason;
    }

    @Override
    public void run() {
        owner.onTypefaceRequestFailed(reason);
    }
}
