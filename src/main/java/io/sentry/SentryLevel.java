package io.sentry;

/** Levels in rising order of severity. */
public enum SentryLevel {
    /**
     * compareTo follows declaration order, so reordering these changes which level counts as
     * higher.
     */
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
