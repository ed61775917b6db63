package channels;

import dart.Reply;

/** The caller's handler of decoded messages. */
public interface MessageHandler {
    /**
     * The reply takes an unencoded answer; ChannelsTest replies with a plain String.
     */
    void onMessage(Object message, Reply reply);
}
