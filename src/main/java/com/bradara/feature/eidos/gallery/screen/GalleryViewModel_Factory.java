/*
 * Dagger-generated Factory for GalleryViewModel, carrying empty scope and qualifier metadata; get
 * is the only member it declares.
 */
package com.bradara.feature.eidos.gallery.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  @Override
  public GalleryViewModel get() {
    throw null;
  }
}
