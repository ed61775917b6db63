/*
 * Shared DEFAULT instance; FactoriesTest expects a newly made EventStore to use it.
 */
package storage;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
}
