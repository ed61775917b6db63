/*
 * Wraps one MetadataItem, fixed at construction, next to a mutable hasGlyphState that starts at 0
 * by Java's default.
 */
package text;

import meta.MetadataItem;

/** hasGlyphState: 0 not yet checked, 1 missing, 2 present. */
public class GlyphMetadata {
    public int hasGlyphState;
    private final MetadataItem metadataItem;

    public GlyphMetadata(MetadataItem metadataItem) {
        this.metadataItem = metadataItem;
    }

    public MetadataItem getMetadataItem() {
        return metadataItem;
    }
}
