/*
 * Supplies the PointSummaryViewModel key string as a Dagger Factory. get and the static provide
 * both read the key from KeyModule.provide and pass it to Preconditions.c before returning it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PointSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = PointSummaryViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so create() always returns this one object, built when
     * InstanceHolder is first loaded.
     */
    private static final PointSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    public static PointSummaryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
