/*
 * An empty class that declares no fields or methods.
 */
package spans;

public class SpanFactory {
}
