/*
 * Makes a map key out of a key class and a primitive class; equals and hashCode both use the pair,
 * so two indexes built from the same classes find the same HashMap entry.
 */
package registry;

import java.util.Objects;

/** A map key: a key class and a primitive class, equal when both are. */
public final class PrimitiveIndex {
    private final Class keyClass;
    private final Class primitiveClass;

    public PrimitiveIndex(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        // Both classes must match under Class.equals; an object of another type is never equal.
        return o instanceof PrimitiveIndex
                && keyClass.equals(((PrimitiveIndex) o).keyClass)
                && primitiveClass.equals(((PrimitiveIndex) o).primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        // For example, String and Integer give "String with primitive type: Integer".
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
