/*
 * A mutable record of a thread's name, priority, id, state, flags and stacktrace.
 */
package io.sentry.protocol;

public class SentryThread {
    public String name;
    public int priority;
    public long id;
    public boolean daemon;
    public String state;
    public boolean current;
    public SentryStackTrace stacktrace;
}
