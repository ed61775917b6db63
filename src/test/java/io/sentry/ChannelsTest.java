/*
 * Exercises channel messaging through a DartMessenger with a UTF-8 string codec. A handler's
 * answer should come back encoded, a throwing handler should get one null reply, plugins should
 * answer only on their own channel names, and an editing state map should name its five values.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import channels.MessageCodec;
import dart.DartMessenger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import plugins.ChannelCallbacks;
import support.ChannelRecord;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * Turns strings into UTF-8 bytes and back; encodeMessage casts, so it accepts only String
     * messages.
     */
    private static final MessageCodec UTF8 = new MessageCodec() {
        @Override
        public Object decodeMessage(ByteBuffer message) {
            return StandardCharsets.UTF_8.decode(message).toString();
        }

        @Override
        public ByteBuffer encodeMessage(Object message) {
            return StandardCharsets.UTF_8.encode((String) message);
        }
    };
    private final DartMessenger messenger = new DartMessenger();
    /**
     * Every reply the messenger delivers, in order; a null entry marks an unhandled message.
     */
    private final List<Object> replies = new ArrayList<>();

    private void send(String channel, String message) {
        messenger.send(channel, UTF8.encodeMessage(message), replies::add);
    }

    @Test
    public void theHandlersAnswerComesBackEncodedWithTheChannelsCodec() {
        // The handler answers the decoded text with "hello " in front, and the answer is expected
        // back as bytes in the same codec.
        messenger.setMessageHandler("greeting", new j1_2(13, (channels.MessageHandler) (message, reply) ->
                reply.reply("hello " + message), new ChannelRecord("greeting", UTF8)));
        send("greeting", "dart");
        // "dart" goes out as bytes, and the reply must decode to "hello dart".
        assertEquals("hello dart", UTF8.decodeMessage((ByteBuffer) replies.get(0)));
    }

    @Test
    public void aFailingHandlerIsAnsweredWithNull() {
        messenger.setMessageHandler("broken", new j1_2(13, (channels.MessageHandler) (message, reply) -> {
            throw new IllegalStateException("no");
        }, new ChannelRecord("broken", UTF8)));
        send("broken", "dart");
        // One reply is still expected although the handler throws, and it must be null.
        assertEquals(1, replies.size());
        assertNull(replies.get(0));
    }

    @Test
    public void eachPluginListensOnItsChannel() {
        Context context = RuntimeEnvironment.getApplication();
        new j1_2(messenger, 27);
        new j1_2(messenger, 0);
        new j1_2(messenger, context.getPackageManager());
        // Nothing listens on this name, and the test expects no reply at all.
        send("flutter/unknown", "{}");
        assertEquals(0, replies.size());
        send("flutter/textinput", "{}");
        send("flutter/localization", "{}");
        send("flutter/processtext", "{}");
        // Each of the three plugin channels should answer exactly once, whatever its reply holds.
        assertEquals(3, replies.size());
    }

    @Test
    public void theScribeTurnsHandwritingOffAndBecomesTheChannelsTarget() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        // Turned on first, so the assertion below shows that the constructor switched it off.
        view.setAutoHandwritingEnabled(true);
        ChannelCallbacks channel = new ChannelCallbacks(5, null);
        j1_2 scribe = new j1_2(view, context.getSystemService(InputMethodManager.class), channel);
        assertFalse(view.isAutoHandwritingEnabled());
        assertSame(scribe, channel.target);
    }

    @Test
    public void theEditingStateNamesEachValue() {
        // -1 is passed for both composing values and must appear unchanged under their keys.
        assertEquals(Map.of("text", "abc", "selectionBase", 1, "selectionExtent", 2, "composingBase", -1,
                "composingExtent", -1), j1_2.createEditingState("abc", 1, 2, -1, -1));
    }
}
