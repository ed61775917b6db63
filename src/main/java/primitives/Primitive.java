/*
 * An empty marker interface that declares no methods.
 */
package primitives;

public interface Primitive {
}
