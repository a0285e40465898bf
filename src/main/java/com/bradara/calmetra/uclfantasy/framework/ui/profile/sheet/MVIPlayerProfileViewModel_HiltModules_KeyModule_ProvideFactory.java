/*
 * Supplies the Boolean key value for the view model binding by delegating to KeyModule.provide;
 * the factory itself holds no state and is shared as a single instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVIPlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MVIPlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. The holder class delays creating that instance
    // until its first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MVIPlayerProfileViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MVIPlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVIPlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
