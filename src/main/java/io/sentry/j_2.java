/*
 * Profiler timer task whose `kind` picks the job. Kind 0 calls `b()` on each listener. Any other
 * kind takes a sample at most once per 10 ms: it hands one new sample to every listener to fill,
 * then appends that same object to every list in the profiler's sample map, and updates the
 * profiler's `lastSampleMs`.
 */
package io.sentry;

import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

public final class j_2 extends TimerTask
{
    public final int kind;
    public final Profiler owner;
    
    public j_2(Profiler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator iter = this.owner.listeners.iterator();
                while (iter.hasNext()) {
                    ((ProfilerListener) iter.next()).b();
                }
                break;
            default:
                // With `lastSampleMs` at 100, a run at 105 is skipped and a run at 110 samples.
                final long nowMs = System.currentTimeMillis();
                Profiler profiler = this.owner;
                // Collects at most once every 10 ms
                if (nowMs - profiler.lastSampleMs >= 10) {
                    profiler.lastSampleMs = nowMs;
                    
                    ProfilerSample sample = new ProfilerSample();
                    sample.a = null;
                    sample.b = null;

                    Iterator iter2 = profiler.listeners.iterator();
                    while (iter2.hasNext()) {
                        ProfilerListener listener = (ProfilerListener) iter2.next();
                        listener.collect(sample);
                    }

                    // Every list gets the same sample object, not a copy.
                    Iterator iter3 = profiler.samples.values().iterator();
                    while (iter3.hasNext()) {
                        List samples = (List) iter3.next();
                        samples.add(sample);
                    }
                }
        }
    }

}
