package channels;

import java.nio.ByteBuffer;

/** The caller's codec, handed in through a ChannelRecord. */
public interface MessageCodec {
    Object decodeMessage(ByteBuffer message);

    /**
     * c_2.reply passes this buffer on unchanged as the answer's bytes.
     */
    ByteBuffer encodeMessage(Object message);
}
