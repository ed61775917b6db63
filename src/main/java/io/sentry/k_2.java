package io.sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The owner of the sampling tasks (j_2): its listeners, its sample lists by name, and the last sample's time. */
public class k_2 {
    public final List<N_2> h = new ArrayList<>();
    public final Map<String, List<C0_2>> g = new HashMap<>();
    public long m;
}
