// Stand-in for the Flutter engine's messenger, which runs no engine here: a message sent under a
// channel name goes to the handler registered under it, as the engine does with a message from Dart;
// with no handler there, it goes nowhere.
package dart;

import channels.BinaryMessageHandler;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        handlers.put(channel, handler);
    }

    /** Hands the message to the channel's handler, which answers through the callback. */
    public void send(String channel, ByteBuffer message, Reply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        // Unlike Flutter, an unhandled message is never answered.
        if (handler != null) {
            handler.onMessage(message, callback);
        }
    }
}
