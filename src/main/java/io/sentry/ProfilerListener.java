package io.sentry;

/** A listener of the sampling tasks. */
public interface ProfilerListener {
    void b();

    /**
     * Receives one ProfilerSample per call, of the kind Profiler keeps in its lists.
     */
    void collect(ProfilerSample sample);
}
