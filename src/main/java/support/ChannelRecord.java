package support;

/** A channel's name and codec. */
public final class ChannelRecord {
    public final Object name;
    /**
     * Typed as Object, but c_2.reply casts it to MessageCodec, so anything else fails there.
     */
    public final Object codec;

    public ChannelRecord(Object name, Object codec) {
        this.name = name;
        this.codec = codec;
    }
}
