/*
 * Tests three j1_2 helpers for text editing. A static key handler deletes an AtomicSpan whole when
 * the cursor sits against or inside it on the side the key deletes toward. A per-field helper
 * installs one shared EditableFactory and its own watcher on each field. A glyph coverage check
 * stores its answer in the metadata's hasGlyphState and answers from that state afterwards.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;
import editing.EditableFactory;
import java.nio.ByteBuffer;
import java.util.List;
import meta.MetadataItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import spans.SpanFactory;
import text.AtomicSpan;
import text.DefaultGlyphChecker;
import text.GlyphMetadata;
import widget.InputEditText;

@RunWith(RobolectricTestRunner.class)
public class TextEditingTest {
    private static final KeyEvent DELETE = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);

    /** "0123456789" with an AtomicSpan over 3..7; gives what is left after the key, or null when nothing went. */
    private static String press(int start, int end, boolean isBackspace, KeyEvent event) {
        SpannableStringBuilder text = new SpannableStringBuilder("0123456789");
        // The span covers "3456" and is exclusive at both ends, so removing it whole leaves
        // "012789".
        text.setSpan(new AtomicSpan(), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, start, end);
        return j1_2.deleteSpanOnKey(text, event, isBackspace) ? text.toString() : null;
    }

    @Test
    public void aKeyAgainstOrInsideAnAtomicSpanDeletesItWhole() {
        // Backspace at the span's end (7) and forward delete at its start (3) reach into the span,
        // and either key with the cursor inside it (5) removes the whole span.
        assertEquals("012789", press(7, 7, true, DELETE));
        assertEquals("012789", press(3, 3, false, DELETE));
        assertEquals("012789", press(5, 5, true, DELETE));
        assertEquals("012789", press(5, 5, false, DELETE));
        // Backspace at the start and forward delete at the end delete away from the span, so the
        // handler returns false and the text is untouched.
        assertNull(press(3, 3, true, DELETE));
        assertNull(press(7, 7, false, DELETE));
    }

    @Test
    public void aModifierKeyOrASelectionLeavesTheTextAlone() {
        // Delete with Shift held, and delete with a non-empty selection 4..6, both make the
        // handler decline.
        assertNull(press(7, 7, true, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON)));
        assertNull(press(4, 6, true, DELETE));
    }

    @Test
    public void fieldsShareOneEditableFactoryAndEachCarriesItsWatcher() {
        InputEditText first = new InputEditText(RuntimeEnvironment.getApplication());
        InputEditText second = new InputEditText(RuntimeEnvironment.getApplication());
        // Each constructor works on its own field: both fields must end up with the same
        // EditableFactory.instance, while each field's listener list holds that helper's own
        // watcher from secondary.
        j1_2 firstHelper = new j1_2(first);
        j1_2 secondHelper = new j1_2(second);
        assertSame(EditableFactory.instance, ReflectionHelpers.getField(first, "mEditableFactory"));
        assertSame(EditableFactory.instance, ReflectionHelpers.getField(second, "mEditableFactory"));
        assertTrue(((List) ReflectionHelpers.getField(first, "mListeners")).contains(firstHelper.secondary));
        assertTrue(((List) ReflectionHelpers.getField(second, "mListeners")).contains(secondHelper.secondary));
    }

    @Test
    public void glyphCoverageIsAskedOncePerMetadata() {
        MetadataItem item = new MetadataItem();
        ByteBuffer table = ByteBuffer.allocate(8).putShort(0, (short) 4).putInt(4, 4);
        item.buffer = table;
        item.position = 4;
        GlyphMetadata metadata = new GlyphMetadata(item);
        j1_2 coverage = new j1_2(new support.ChannelRecord("emoji", null), new SpanFactory(), new DefaultGlyphChecker());
        // Whichever way the checker answers for this emoji, the answer must be stored in
        // hasGlyphState, 2 for present and 1 for absent.
        boolean present = coverage.checkGlyphCoverage("a\uD83D\uDE00", 0, 1, metadata);
        assertEquals(present ? 2 : 1, metadata.hasGlyphState);
        // The stored state is then set to the opposite answer, and the next call must return that
        // flipped value, which shows the checker is not asked again for this metadata.
        metadata.hasGlyphState = present ? 1 : 2;
        assertEquals(!present, coverage.checkGlyphCoverage("a", 0, 1, metadata));
    }
}
