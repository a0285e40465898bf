/*
 * Supplies the boolean from KeyModule.provide as a Dagger factory; the factory holds no state, so
 * create hands back one shared instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MVIPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MVIPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MVIPointSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building the shared instance until create first touches it, and
   * class initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    static final MVIPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVIPointSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
