/*
 * An empty class that declares no fields or methods.
 */
package io.sentry;

public class SentryEnvelopeItem {
}
