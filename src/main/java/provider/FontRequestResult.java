package provider;

import android.graphics.Typeface;

/** A font request's outcome: code 0 carries the typeface, any other code is a failure. */
public class FontRequestResult {
    public int resultCode;
    /**
     * May be null when resultCode is non-zero, as in FontResultDispatcherTest.
     */
    public Typeface typeface;
}
