package io.sentry;

/** One sample taken by a sampling task. */
public class C0_2 {
    public Object a;
    public Object b;
}
