/*
 * Pairs a config version with an untyped list of method invocations; the constructor fixes both.
 */
package telemetry;

import java.util.List;

public final class TelemetryData {
    public final int telemetryConfigVersion;
    public final List methodInvocations;

    public TelemetryData(int telemetryConfigVersion, List methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }
}
