/*
 * Offers one shared StandardMethodCodec through INSTANCE; it declares no encoding methods itself.
 */
package channels;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
