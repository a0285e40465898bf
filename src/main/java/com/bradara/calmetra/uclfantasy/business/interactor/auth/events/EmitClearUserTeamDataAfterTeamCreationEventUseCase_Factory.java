/*
 * Produces EmitClearUserTeamDataAfterTeamCreationEventUseCase instances for Dagger from a single
 * PreferenceManager provider. create wraps the provider in a factory. Each get call resolves it
 * and passes the result to newInstance, which always constructs a new use case.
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
public final class EmitClearUserTeamDataAfterTeamCreationEventUseCase_Factory implements Factory<EmitClearUserTeamDataAfterTeamCreationEventUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private EmitClearUserTeamDataAfterTeamCreationEventUseCase_Factory(
      Provider<PreferenceManager> preferenceManagerProvider) {
    // Only stores the provider and resolves nothing until get runs, so creating the factory does
    // not need a PreferenceManager to exist yet.
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public EmitClearUserTeamDataAfterTeamCreationEventUseCase get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static EmitClearUserTeamDataAfterTeamCreationEventUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new EmitClearUserTeamDataAfterTeamCreationEventUseCase_Factory(preferenceManagerProvider);
  }

  public static EmitClearUserTeamDataAfterTeamCreationEventUseCase newInstance(
      PreferenceManager preferenceManager) {
    return new EmitClearUserTeamDataAfterTeamCreationEventUseCase(preferenceManager);
  }
}
