/*
 * Bundles a store's collaborators: a wall clock, an uptime clock, a StoreConfig, a SchemaManager
 * and a Provider for the package name. The constructor sets all five once, and the final fields
 * keep them.
 */
package storage;

import clock.WallClock;
import providers.Provider;
import timing.UptimeClock;

public final class EventStore {
    public final WallClock wallClock;
    public final UptimeClock uptimeClock;
    public final StoreConfig config;
    public final SchemaManager schemaManager;
    public final Provider packageName;

    public EventStore(WallClock wallClock, UptimeClock uptimeClock, StoreConfig config,
            SchemaManager schemaManager, Provider packageName) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
