/*
 * Exposes the Boolean from MVITransferHistoryViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory. Both get and the static provide delegate straight to that method, and create always
 * returns the single shared instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVITransferHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MVITransferHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MVITransferHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class is first initialized, which happens on the first
   * create call; class initialization makes that creation happen only once.
   */
  public static final class InstanceHolder {
    static final MVITransferHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVITransferHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
