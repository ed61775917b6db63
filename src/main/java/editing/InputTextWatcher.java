/*
 * Implements TextWatcher for the one InputEditText given at construction, kept in editText;
 * beforeTextChanged, onTextChanged and afterTextChanged each return without touching the text or
 * the field.
 */
package editing;

import android.text.Editable;
import android.text.TextWatcher;
import widget.InputEditText;

/** The watcher on an InputEditText. */
public final class InputTextWatcher implements TextWatcher {
    public final InputEditText editText;

    public InputTextWatcher(InputEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
