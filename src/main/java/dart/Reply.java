package dart;

/** The answer to a message on a channel; null means the message was not handled. */
public interface Reply {
    /**
     * ChannelsTest expects exactly one call per message, even when the handler throws.
     */
    void reply(Object reply);
}
