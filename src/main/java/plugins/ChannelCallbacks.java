package plugins;

import channels.BinaryMessageHandler;
import dart.Reply;
import java.nio.ByteBuffer;

/**
 * The handler that a plugin's MethodChannel registers. The plugins' own method handlers are not
 * part of this code, so every message is answered with a null reply: not implemented.
 */
public final class ChannelCallbacks implements BinaryMessageHandler {
    /**
     * Public and mutable; ChannelsTest checks that another object is stored here after
     * construction with null.
     */
    public Object target;

    public ChannelCallbacks(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onMessage(ByteBuffer message, Reply reply) {
        reply.reply(null);
    }
}
