/*
 * An empty class with no state, so two instances are equal only when identical.
 */
package backends;

public class CreationContextFactory {
}
