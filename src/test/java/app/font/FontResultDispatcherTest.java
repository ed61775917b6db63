/*
 * Checks how FontResultDispatcher routes a FontRequestResult to a FontOwner. Code 0 should reach
 * onTypefaceRetrieved and another code should reach onTypefaceRequestFailed, each through exactly
 * one executor task. A third test checks that building one with a RequestHolder leaves a back
 * reference of kind 8 in the holder.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import owner.FontOwner;
import provider.FontRequestResult;
import request.RequestHolder;

@RunWith(RobolectricTestRunner.class)
public class FontResultDispatcherTest {
    /**
     * Everything the owner receives, typefaces and failure reasons alike, in arrival order.
     */
    private final List<Object> received = new ArrayList<>();
    /**
     * Each Runnable handed to the executor, recorded before it runs inline.
     */
    private final List<Runnable> executed = new ArrayList<>();
    private final FontOwner owner = new FontOwner() {
        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            received.add(typeface);
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            received.add(reason);
        }
    };

    private void dispatch(int code, Typeface typeface) {
        FontRequestResult result = new FontRequestResult();
        result.resultCode = code;
        result.typeface = typeface;
        // The executor runs each task at once on the test thread, so its effects are visible as
        // soon as dispatch returns.
        new FontResultDispatcher(owner, runnable -> {
            executed.add(runnable);
            runnable.run();
        }).dispatchFontResult(result);
    }

    @Test
    public void aLoadedTypefaceReachesTheOwnerThroughTheExecutor() {
        dispatch(0, Typeface.MONOSPACE);
        assertEquals(1, executed.size());
        assertEquals(List.of(Typeface.MONOSPACE), received);
    }

    @Test
    public void aFailureCodeReachesTheOwnersFailureCallback() {
        // A non-zero code with a null typeface; -3 must come back unchanged as the reason.
        dispatch(-3, null);
        assertEquals(1, executed.size());
        assertEquals(List.of(-3), received);
    }

    @Test
    public void theHolderKeepsAReferenceBackToTheDispatcher() {
        RequestHolder holder = new RequestHolder();
        FontResultDispatcher dispatcher = new FontResultDispatcher(new FontRequestCallback() {}, holder);
        assertSame(dispatcher, holder.callback.target);
        assertEquals(8, holder.callback.kind);
    }
}
