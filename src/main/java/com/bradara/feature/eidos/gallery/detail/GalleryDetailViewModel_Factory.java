/*
 * Dagger factory declared for GalleryDetailViewModel; its get method executes throw null, which
 * raises a NullPointerException, so it never returns an instance.
 */
package com.bradara.feature.eidos.gallery.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryDetailViewModel_Factory implements Factory<GalleryDetailViewModel> {
  @Override
  public final GalleryDetailViewModel get() {
    throw null;
  }
}
