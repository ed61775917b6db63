/*
 * An empty interface; DefaultGlyphChecker implements it.
 */
package text;

public interface GlyphChecker {
}
