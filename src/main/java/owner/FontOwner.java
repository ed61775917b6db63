package owner;

import android.graphics.Typeface;

/** The caller's callback for a font request. */
public interface FontOwner {
    void onTypefaceRetrieved(Typeface typeface);

    /**
     * Gets any non-zero result code; code 0 goes to onTypefaceRetrieved instead.
     */
    void onTypefaceRequestFailed(int reason);
}
