/*
 * Receives a raw ByteBuffer message on a channel and answers it through the given Reply.
 */
package channels;

import dart.Reply;
import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, Reply reply);
}
