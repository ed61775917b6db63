package checks;

public final class Require {
    /** Throws a NullPointerException with the message when the object is null. */
    public static <T> T nonNull(T object, String message) {
        // Only null fails; the object itself is returned, so a check can wrap an argument inline.
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
