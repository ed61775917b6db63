package editing;

import android.text.Editable;

/** The one Editable.Factory that all InputEditText fields share. */
public final class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    /**
     * volatile, so a thread that reads it without LOCK sees a fully built instance.
     */
    public static volatile EditableFactory instance;
    public static Class watcherClass;
}
