/*
 * Provides EmitClearUserDataEventUseCase instances to Dagger. The factory keeps one
 * PreferenceManager provider; each get call pulls a PreferenceManager from it and constructs a new
 * use case through newInstance.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth.events;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmitClearUserDataEventUseCase_Factory implements Factory<EmitClearUserDataEventUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private EmitClearUserDataEventUseCase_Factory(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public EmitClearUserDataEventUseCase get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static EmitClearUserDataEventUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new EmitClearUserDataEventUseCase_Factory(preferenceManagerProvider);
  }

  /**
   * Static, so the use case can also be built from an existing PreferenceManager without the
   * provider. get delegates here, which keeps construction in one spot.
   */
  public static EmitClearUserDataEventUseCase newInstance(PreferenceManager preferenceManager) {
    return new EmitClearUserDataEventUseCase(preferenceManager);
  }
}
