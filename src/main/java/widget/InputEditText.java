/*
 * A plain EditText subclass whose single constructor takes a Context.
 */
package widget;

import android.content.Context;
import android.widget.EditText;

public class InputEditText extends EditText {
    public InputEditText(Context context) {
        super(context);
    }
}
