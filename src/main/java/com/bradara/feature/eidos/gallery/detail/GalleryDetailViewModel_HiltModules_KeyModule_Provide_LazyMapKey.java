/*
 * Dagger-generated holder for the gallery view model's key-module map key; its only member is KEY.
 */
package com.bradara.feature.eidos.gallery.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class GalleryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
