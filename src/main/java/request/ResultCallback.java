/*
 * An immutable pair of an int kind and an untyped target object.
 */
package request;

public final class ResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
