package io.sentry.protocol;

import java.util.List;

/** A stack trace: its frames, and the flag g that the thread collector sets. */
public class SentryStackTrace {
    public final List frames;
    public boolean g;

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public SentryStackTrace(List frames) {
        this.frames = frames;
    }
}
