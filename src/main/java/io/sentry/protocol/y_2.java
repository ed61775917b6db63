package io.sentry.protocol;

import java.util.List;

/** A stack trace: its frames, and the flag g that the thread collector sets. */
public class y_2 {
    public final List frames;
    public boolean g;

    public y_2(List frames) {
        this.frames = frames;
    }
}
