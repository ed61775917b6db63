/*
 * Drives j_2, a Runnable over a Profiler that has two recording listeners and two named sample
 * lists. Built with 0, a run calls b() on each listener. Built with 1, a run takes one sample,
 * hands it to every listener and appends it to every list, but takes none when the Profiler's
 * lastSampleMs is too recent.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SamplingTest {
    private final Profiler owner = new Profiler();
    private final List<Object> heard = new ArrayList<>();

    public SamplingTest() {
        // Two listeners are added, so each callback should appear twice in heard; that proves
        // every listener is reached, not only the first.
        for (int i = 0; i < 2; i++) {
            owner.listeners.add(new ProfilerListener() {
                @Override
                public void b() {
                    heard.add("b");
                }

                @Override
                public void collect(ProfilerSample sample) {
                    heard.add(sample);
                }
            });
        }
        owner.samples.put("cpu", new ArrayList<>());
        owner.samples.put("memory", new ArrayList<>());
    }

    @Test
    public void kindZeroReachesEveryListener() {
        new j_2(owner, 0).run();
        assertEquals(List.of("b", "b"), heard);
    }

    @Test
    public void aSampleReachesEveryListenerAndEveryListOnceIn10Ms() {
        j_2 sampler = new j_2(owner, 1);
        sampler.run();
        Object sample = heard.get(0);
        assertEquals(List.of(sample, sample), heard);
        assertEquals(List.of(sample), owner.samples.get("cpu"));
        assertEquals(List.of(sample), owner.samples.get("memory"));
        // Setting lastSampleMs 5 ms into the future makes the time since the last sample negative,
        // so the second run must take no sample and heard stays at two entries.
        owner.lastSampleMs = System.currentTimeMillis() + 5;
        sampler.run();
        assertEquals(2, heard.size());
    }
}
