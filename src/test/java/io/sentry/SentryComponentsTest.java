/*
 * Covers five j1_2 roles. A thread collector takes a map of threads to their frames and builds
 * SentryThread values with names, states and optional stack traces. An envelope holds a header and
 * its items. Request details parse a URL string. A package registry is shared through getInstance,
 * and a toString helper joins named entries.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import io.sentry.protocol.r_2;
import io.sentry.protocol.t_2;
import io.sentry.protocol.u_2;
import io.sentry.protocol.SentryThread;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import stacktrace.StackTraceFactory;

public class SentryComponentsTest {
    private final Thread worker = new Thread("worker");
    private final StackTraceElement frame = new StackTraceElement("A", "run", "A.java", 3);
    /**
     * Only the worker is put in this map, yet with a true last argument the collector is expected
     * to give two threads; with an empty map and false it gives null.
     */
    private final Map<Thread, StackTraceElement[]> threads = new HashMap<>();

    private SentryThread collectWorker(boolean attachStacktrace, int expectedThreads) {
        SentryOptions options = new SentryOptions();
        options.setAttachStacktrace(attachStacktrace);
        List<SentryThread> collected = new j1_2(2, new StackTraceFactory(), options).collectThreads(threads, null, true);
        assertEquals(expectedThreads, collected.size());
        // Threads are matched by id because the result holds SentryThread values, not the Thread
        // objects.
        return collected.stream().filter(thread -> thread.id == worker.getId()).findFirst().get();
    }

    @Test
    public void theThreadCollectorDescribesEachThreadWithItsFrames() {
        threads.put(worker, new StackTraceElement[] {frame});
        SentryThread thread = collectWorker(true, 2);
        // The worker is never started, so its state is NEW, and it is not the thread calling the
        // collector, so current is false.
        assertEquals("worker NEW false", thread.name + " " + thread.state + " " + thread.current);
        assertEquals(List.of(frame), thread.stacktrace.frames);
    }

    @Test
    public void framesNeedAttachStacktraceAndSomeFramesAndNoThreadsGiveNull() {
        assertNull(new j1_2(2, new StackTraceFactory(), new SentryOptions()).collectThreads(threads, null, false));
        threads.put(worker, new StackTraceElement[] {frame});
        // Frames are left out when attachStacktrace is off, and also when the thread's stack is
        // empty even with it on.
        assertNull(collectWorker(false, 2).stacktrace);
        threads.put(worker, new StackTraceElement[0]);
        assertNull(collectWorker(true, 2).stacktrace);
    }

    @Test
    public void anEnvelopeHoldsItsHeaderAndItemsAndRequiresBoth() {
        t_2 eventId = new t_2();
        SentryEnvelopeItem item = new SentryEnvelopeItem();
        j1_2 envelope = new j1_2(eventId, new r_2(), item);
        // The three-argument constructor builds the header from the event id and the r_2 value;
        // primary holds that header and secondary the items in order.
        SentryEnvelopeHeader header = (SentryEnvelopeHeader) envelope.primary;
        assertSame(eventId, header.eventId);
        assertEquals(List.of(item), envelope.secondary);
        // A null header and a null item list must each fail at construction with
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new j1_2(null, List.of()));
        assertThrows(NullPointerException.class, () -> new j1_2(header, (List) null));
    }

    @Test
    public void requestDetailsParseTheUrlAndRejectANullOrMalformedOne() {
        j1_2 details = new j1_2("https://sentry.example/api/1/envelope/", new HashMap());
        assertEquals("sentry.example", ((URL) details.primary).getHost());
        assertThrows(NullPointerException.class, () -> new j1_2((String) null, new HashMap()));
        // java.net.URL rejects an unknown scheme with MalformedURLException, and the test requires
        // the constructor to surface that as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new j1_2("nosuchscheme://host", new HashMap()));
    }

    @Test
    public void thePackageRegistryIsSharedAndHoldsEachPackageOnce() {
        // getInstance must return one shared registry, so the same name and version added twice
        // are held once; since the registry outlives a single test, the exact set comparison would
        // fail if other tests added packages.
        j1_2.getInstance().addTag("maven:io.sentry", "7.0");
        j1_2.getInstance().addTag("maven:io.sentry", "7.0");
        assertEquals(Set.of(new u_2("maven:io.sentry", "7.0")), Set.copyOf((Set) j1_2.getInstance().secondary));
    }

    @Test
    public void theToStringHelperJoinsItsEntries() {
        j1_2 helper = new j1_2(new ArrayList<>());
        helper.addEntry(1, "a");
        helper.addEntry(2, "b");
        // Entries print as name=value in the order added, inside the wrapped object's simple class
        // name and braces.
        assertEquals("ArrayList{a=1, b=2}", helper.toString());
    }
}
