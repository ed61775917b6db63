package io.sentry;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SamplingTest {
    private final k_2 owner = new k_2();
    private final List<Object> heard = new ArrayList<>();

    public SamplingTest() {
        for (int i = 0; i < 2; i++) {
            owner.h.add(new N_2() {
                @Override
                public void b() {
                    heard.add("b");
                }

                @Override
                public void a(C0_2 sample) {
                    heard.add(sample);
                }
            });
        }
        owner.g.put("cpu", new ArrayList<>());
        owner.g.put("memory", new ArrayList<>());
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
        assertEquals(List.of(sample), owner.g.get("cpu"));
        assertEquals(List.of(sample), owner.g.get("memory"));
        owner.m = System.currentTimeMillis() + 5;
        sampler.run();
        assertEquals(2, heard.size());
    }
}
