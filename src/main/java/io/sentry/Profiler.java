package io.sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The owner of the sampling tasks (j_2): its listeners, its sample lists by name, and the last sample's time. */
public class Profiler {
    public final List<ProfilerListener> listeners = new ArrayList<>();
    /**
     * Keyed by name; neither the map nor its lists synchronize, so concurrent callers need a
     * shared lock.
     */
    public final Map<String, List<ProfilerSample>> samples = new HashMap<>();
    public long lastSampleMs;
}
