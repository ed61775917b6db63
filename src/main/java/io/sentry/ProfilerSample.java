package io.sentry;

/** One sample taken by a sampling task. */
public class ProfilerSample {
    /**
     * Both fields are untyped and start out null until something assigns them.
     */
    public Object a;
    public Object b;
}
