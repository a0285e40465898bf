/*
 * Dagger factory for the KeyModule's Boolean binding; get() yields TRUE and InstanceHolder has no
 * members.
 */
package com.bradara.feature.core.ads.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boolean.TRUE is a shared constant, so every call returns the same instance.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
