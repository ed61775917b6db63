package io.sentry.internal.debugmeta;

import base.UnitValue;
import channels.MessageCodec;
import coroutines.Continuation;
import dart.Reply;
import flow.FlowCollector;
import intrinsics.CoroutineMarkers;
import io.sentry.j1_2;
import java.util.HashMap;
import java.util.Map;
import support.ChannelRecord;

/**
 * One class in three roles: the reply of kind 28 to a message of the j1_2 in its first slot; an
 * upstream flow of the Iterable in its first slot; and the holder of the pending map.
 */
public final class c_2 implements Reply {
    public final Object first;
    public final Reply reply;
    public final Map pending = new HashMap();

    public c_2(Object first, Reply reply, int kind, boolean flag) {
        this.first = first;
        this.reply = reply;
    }

    /** Encodes the answer with the codec of the owning j1_2's channel and passes the bytes on. */
    @Override
    public void reply(Object message) {
        // Works only when first is a j1_2 whose secondary is a ChannelRecord, or the cast throws.
        ChannelRecord channel = (ChannelRecord) ((j1_2) first).secondary;
        reply.reply(((MessageCodec) channel.codec).encodeMessage(message));
    }

    /** Emits each value in order; a suspending emit is handed straight back. */
    public Object collect(FlowCollector collector, Continuation continuation) {
        // first must be an Iterable here; a List emits in list order.
        for (Object value : (Iterable) first) {
            // Stops at the first suspension, so later values are not emitted.
            if (collector.emit(value, continuation) == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return CoroutineMarkers.COROUTINE_SUSPENDED;
            }
        }
        // An empty Iterable returns here at once.
        return UnitValue.INSTANCE;
    }
}
