package io.sentry;

import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

/**
 * Timer task whose behaviour depends on kind: 0 notifies every listener, and any other kind takes
 * a throttled sample.
 */
public final class j_2 extends TimerTask
{
    public final int kind;
    public final k_2 owner;
    
    public j_2(k_2 variant, int type) {
        this.kind = type;
        this.owner = variant;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator iter = this.owner.h.iterator();
                while (iter.hasNext()) {
                    ((N_2) iter.next()).b();
                }
                break;
            default:
                final long nowMs = System.currentTimeMillis();
                k_2 profiler = this.owner;
                // Collects at most once every 10 ms
                if (nowMs - profiler.m >= 10) {
                    profiler.m = nowMs;
                    
                    C0_2 sample = new C0_2();
                    sample.a = null;
                    sample.b = null;

                    Iterator iter2 = profiler.h.iterator();
                    while (iter2.hasNext()) {
                        N_2 listener = (N_2) iter2.next();
                        listener.a(sample);
                    }

                    // The same sample object is appended to every list, so a change to it shows in
                    // all of them.
                    Iterator iter3 = profiler.g.values().iterator();
                    while (iter3.hasNext()) {
                        List samples = (List) iter3.next();
                        samples.add(sample);
                    }
                }
        }
    }

}
