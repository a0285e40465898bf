/*
 * Holds two Hilt modules tied to AdBannerViewModel: BindsModule is installed in the
 * ViewModelComponent and KeyModule in the SingletonComponent.
 */
package com.bradara.feature.core.ads.components;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Names AdBannerViewModel as the class these modules come from.
 */
@OriginatingElement(
    topLevelClass = AdBannerViewModel.class
)
public final class AdBannerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
