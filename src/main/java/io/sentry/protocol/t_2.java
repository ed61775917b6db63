/*
 * An empty class; SentryEnvelopeHeader holds one in its eventId field.
 */
package io.sentry.protocol;

public class t_2 {
}
