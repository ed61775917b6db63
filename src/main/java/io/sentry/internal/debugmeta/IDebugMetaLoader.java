/*
 * Returns a raw, untyped List of debug metadata from loadDebugMeta.
 */
package io.sentry.internal.debugmeta;

import java.util.List;

public interface IDebugMetaLoader {
    List loadDebugMeta();
}
