/*
 * Offers one shared JsonMethodCodec through INSTANCE; it declares no encoding methods itself.
 */
package channels;

public final class JsonMethodCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();
}
