/*
 * Dagger factory of Boolean whose get needs no inputs and returns Boolean.TRUE on every call. The
 * nested InstanceHolder declares nothing.
 */
package com.bradara.feature.landeLia.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LandeLiaNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
