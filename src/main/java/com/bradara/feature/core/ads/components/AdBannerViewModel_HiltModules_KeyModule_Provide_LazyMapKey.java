/*
 * Holds a single int constant, 0, used as the map key field for the AdBannerViewModel key module.
 */
package com.bradara.feature.core.ads.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AdBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideLazyMapKey = 0;
}
