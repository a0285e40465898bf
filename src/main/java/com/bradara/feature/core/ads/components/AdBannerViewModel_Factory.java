/*
 * Dagger provider for AdBannerViewModel, exposed through the single get() method of Dagger's
 * Factory interface.
 */
package com.bradara.feature.core.ads.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdBannerViewModel_Factory implements Factory<AdBannerViewModel> {
  @Override
  public AdBannerViewModel get() {
    throw null;
  }
}
