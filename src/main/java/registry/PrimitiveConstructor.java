/*
 * Records the key class it builds for in the final keyClass field.
 */
package registry;

public class PrimitiveConstructor {
    public final Class keyClass;

    public PrimitiveConstructor(Class keyClass) {
        this.keyClass = keyClass;
    }
}
