/*
 * Tests three j1_2 roles: a diagnostic logger, a properties loader and a debug-meta loader. The
 * diagnostic logger forwards to a delegate ILogger only when debug is on, a delegate exists and
 * the level is at least the options' diagnostic level. The properties loader reads a file by path,
 * and the debug-meta loader reads through the application context. A recording delegate stores
 * "LEVEL message" strings so each test can compare exactly what was forwarded.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    private final List<String> logged = new ArrayList<>();
    private final SentryOptions options = new SentryOptions();
    /**
     * The delegate is itself a j1_2 made with the int 3 constructor and no inner logger; all three
     * log overloads are overridden to record only the level and the unformatted message, so
     * arguments and throwables go unchecked.
     */
    private final j1_2 delegate = new j1_2(3, options, null) {
        @Override
        public void log(SentryLevel level, String message, Object... args) {
            logged.add(level + " " + message);
        }

        @Override
        public void log(SentryLevel level, String message, Throwable throwable) {
            logged.add(level + " " + message);
        }

        @Override
        public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
            logged.add(level + " " + message);
        }
    };

    /**
     * Both settings go onto the one options object the test class holds, so every logger made in a
     * test shares the same options.
     */
    private j1_2 diagnosticLogger(boolean debug, ILogger logger) {
        options.setDebug(debug);
        options.setDiagnosticLevel(SentryLevel.WARNING);
        return new j1_2(3, options, logger);
    }

    @Test
    public void theDiagnosticLoggerPassesMessagesAtOrAboveItsLevelInDebugMode() {
        j1_2 logger = diagnosticLogger(true, delegate);
        // The recorder ignores args, so "a %s" is stored as written; the expected list shows that
        // each of the three overloads forwards at its own level.
        logger.log(SentryLevel.WARNING, "a %s", 1);
        logger.log(SentryLevel.ERROR, "b", new RuntimeException());
        logger.log(SentryLevel.FATAL, new RuntimeException(), "c");
        assertEquals(List.of("WARNING a %s", "ERROR b", "FATAL c"), logged);
    }

    @Test
    public void theDiagnosticLoggerDropsWhatItsRuleKeepsOut() {
        // Four ways that nothing is forwarded: INFO is below the WARNING threshold, there is no
        // delegate, isEnabled(null) is false, and debug is off.
        diagnosticLogger(true, delegate).log(SentryLevel.INFO, "below the level");
        diagnosticLogger(true, null).log(SentryLevel.ERROR, "no delegate");
        assertFalse(diagnosticLogger(true, delegate).isEnabled(null));
        diagnosticLogger(false, delegate).log(SentryLevel.ERROR, "debug off");
        assertEquals(List.of(), logged);
    }

    @Test
    public void thePropertiesLoaderReadsAReadableFileAndNothingElse() throws Exception {
        File file = File.createTempFile("sentry", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "release=1.0\n");
        // With the int 4 constructor and a path, a regular file yields Properties holding its
        // entries, while the directory's path yields null rather than an exception.
        assertEquals("1.0", new j1_2(4, file.getPath(), delegate).loadProperties().getProperty("release"));
        assertNull(new j1_2(4, file.getParent(), delegate).loadProperties());
    }

    @Test
    public void theDebugMetaLoaderReadsTheProjectsAsset() {
        List meta = new j1_2(RuntimeEnvironment.getApplication(), delegate).loadDebugMeta();
        assertEquals(1, meta.size());
        // The test expects exactly one Properties whose ProguardUuids value is 36 characters long,
        // the length of a UUID in its usual hyphenated text form.
        assertEquals(36, ((Properties) meta.get(0)).getProperty("io.sentry.ProguardUuids").length());
    }
}
