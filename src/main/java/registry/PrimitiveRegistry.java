package registry;

import java.util.HashMap;
import java.util.Map;

/** Constructors by PrimitiveIndex, and wrappers by their input class. */
public class PrimitiveRegistry {
    /**
     * Raw HashMaps; FactoriesTest expects both to stay empty after a builder registers.
     */
    public final Map constructors = new HashMap();
    public final Map wrappers = new HashMap();
}
