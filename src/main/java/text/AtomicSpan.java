package text;

/** A span that is deleted as one unit. */
public class AtomicSpan {
}
