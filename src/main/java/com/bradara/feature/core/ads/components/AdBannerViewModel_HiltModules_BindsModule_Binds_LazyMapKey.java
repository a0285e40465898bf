/*
 * Holds a single int constant, 0, used as the map key field for the AdBannerViewModel binds
 * module.
 */
package com.bradara.feature.core.ads.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AdBannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsLazyMapKey = 0;
}
