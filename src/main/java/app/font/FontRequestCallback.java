/*
 * An empty marker interface for font request callbacks; it declares no methods.
 */
package app.font;

public interface FontRequestCallback {
}
