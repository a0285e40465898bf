/*
 * Builds ClearCreateFlowDataUseCase objects for Dagger. create wraps a PreferenceManager provider
 * in a factory; each get call asks that provider for a PreferenceManager and passes it to
 * newInstance, which constructs a new use case.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearCreateFlowDataUseCase_Factory implements Factory<ClearCreateFlowDataUseCase> {
  /**
   * Kept for the factory's lifetime and queried on every get, so the use case receives whatever
   * the provider returns at that moment.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private ClearCreateFlowDataUseCase_Factory(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ClearCreateFlowDataUseCase get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static ClearCreateFlowDataUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ClearCreateFlowDataUseCase_Factory(preferenceManagerProvider);
  }

  public static ClearCreateFlowDataUseCase newInstance(PreferenceManager preferenceManager) {
    return new ClearCreateFlowDataUseCase(preferenceManager);
  }
}
