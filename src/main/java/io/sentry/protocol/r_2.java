/*
 * An empty class; SentryEnvelopeHeader holds one in its sdkVersion field.
 */
package io.sentry.protocol;

public class r_2 {
}
