/*
 * An empty clock type with no members; EventStore keeps one as its wallClock.
 */
package clock;

public class WallClock {
}
