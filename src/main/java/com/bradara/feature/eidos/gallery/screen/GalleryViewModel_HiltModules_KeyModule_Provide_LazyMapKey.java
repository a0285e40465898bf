/*
 * Holds the constant int key, flagged with IdentifierNameString, for GalleryViewModel's KeyModule
 * lazy map entry.
 */
package com.bradara.feature.eidos.gallery.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
