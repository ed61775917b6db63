/*
 * A mutable box whose element TransformingCollector reads and overwrites between emits.
 */
package refs;

public final class ObjectRef {
    public Object element;
}
