/*
 * Exposes TransferPointSummaryViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * String. get delegates to the static provide, which passes the key to Preconditions.c before
 * returning it. create always returns the one shared instance from InstanceHolder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransferPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = TransferPointSummaryViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  /**
   * INSTANCE is built when InstanceHolder is first touched, which is on the first create call; JVM
   * class initialization makes that happen only once.
   */
  public static final class InstanceHolder {
    private static final TransferPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TransferPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
