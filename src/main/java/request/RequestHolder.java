/*
 * Holds one mutable ResultCallback, set directly through its public callback field.
 */
package request;

public class RequestHolder {
    public ResultCallback callback;
}
