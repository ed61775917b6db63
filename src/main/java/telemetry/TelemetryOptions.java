/*
 * Carries one immutable api string, set in the constructor.
 */
package telemetry;

public final class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
