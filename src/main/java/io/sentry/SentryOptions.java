/*
 * Mutable options, each read and written through its own getter and setter: debug and
 * attachStacktrace start false, and diagnosticLevel starts at DEBUG, the lowest SentryLevel.
 */
package io.sentry;

public class SentryOptions {
    private boolean debug;
    private SentryLevel diagnosticLevel = SentryLevel.DEBUG;
    private boolean attachStacktrace;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public SentryLevel getDiagnosticLevel() {
        return diagnosticLevel;
    }

    /**
     * Stores the level as given; a null level is not rejected here.
     */
    public void setDiagnosticLevel(SentryLevel diagnosticLevel) {
        this.diagnosticLevel = diagnosticLevel;
    }

    public boolean isAttachStacktrace() {
        return attachStacktrace;
    }

    public void setAttachStacktrace(boolean attachStacktrace) {
        this.attachStacktrace = attachStacktrace;
    }
}
