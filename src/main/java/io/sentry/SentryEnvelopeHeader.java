/*
 * Holds three values fixed at construction: eventId as a t_2, sdkVersion as an r_2, and trace as
 * any Object.
 */
package io.sentry;

import io.sentry.protocol.r_2;
import io.sentry.protocol.t_2;

public final class SentryEnvelopeHeader {
    public final t_2 eventId;
    public final r_2 sdkVersion;
    public final Object trace;

    public SentryEnvelopeHeader(t_2 eventId, r_2 sdkVersion, Object trace) {
        this.eventId = eventId;
        this.sdkVersion = sdkVersion;
        this.trace = trace;
    }
}
