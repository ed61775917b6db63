package wrappers;

/** The caller's wrapper of primitives of one input class. */
public interface PrimitiveWrapper {
    /**
     * FactoriesTest expects a second wrapper with the same input class to be refused.
     */
    Class getInputClass();
}
