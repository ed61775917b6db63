package compat;

import android.view.View;

public final class InputMethodCompat {
    /** Turns the view's own automatic handwriting off (API 33), as the plugin handles stylus input itself. */
    public static void configureView(View view) {
        // ChannelsTest expects this to be false even when the view started out true.
        view.setAutoHandwritingEnabled(false);
    }
}
