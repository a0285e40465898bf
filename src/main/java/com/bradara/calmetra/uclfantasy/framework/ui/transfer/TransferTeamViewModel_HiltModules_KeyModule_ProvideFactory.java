/*
 * Supplies a Boolean to Dagger by delegating to the key module's provide method; the factory holds
 * no state, so one shared instance serves every caller.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferTeamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is created when create first touches this holder, and JVM class
   * initialization makes that happen once.
   */
  public static final class InstanceHolder {
    static final TransferTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferTeamViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
