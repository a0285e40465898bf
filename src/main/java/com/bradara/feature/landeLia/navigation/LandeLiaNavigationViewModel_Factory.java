/*
 * Dagger factory for LandeLiaNavigationViewModel. get builds a new instance with no dependencies
 * on every call and caches nothing; the nested InstanceHolder is empty.
 */
package com.bradara.feature.landeLia.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LandeLiaNavigationViewModel_Factory implements Factory<LandeLiaNavigationViewModel> {
  @Override
  public final LandeLiaNavigationViewModel get() {
    return new LandeLiaNavigationViewModel();
  }

  public static final class InstanceHolder {
  }
}
