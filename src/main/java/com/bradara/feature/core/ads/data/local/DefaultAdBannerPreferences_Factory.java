/*
 * Dagger provider for DefaultAdBannerPreferences, exposed through the single get() method of
 * Dagger's Factory interface.
 */
package com.bradara.feature.core.ads.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata annotations take no arguments here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAdBannerPreferences_Factory implements Factory<DefaultAdBannerPreferences> {
  @Override
  public DefaultAdBannerPreferences get() {
    throw null;
  }
}
