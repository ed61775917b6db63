package io.sentry.protocol;

/** A thread: g name, f priority, e id, k daemon, h state, i current, m stack trace. */
public class z_2 {
    public String g;
    public int f;
    public long e;
    public boolean k;
    public String h;
    public boolean i;
    public y_2 m;
}
