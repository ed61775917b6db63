package text;

import android.text.TextPaint;

/** Asks a paint whether its font has a glyph for the text. */
public class DefaultGlyphChecker implements GlyphChecker {
    /**
     * One slot per thread; get() gives null on any thread that has not set it.
     */
    public static final ThreadLocal STRING_BUILDER = new ThreadLocal();
    public final TextPaint paint = new TextPaint();
}
