package io.sentry;

/** A listener of the sampling tasks. */
public interface N_2 {
    void b();

    void a(C0_2 sample);
}
