/*
 * Supplies GetFantasyUserUseCase objects to Dagger by holding a PreferenceManager provider. Each
 * get call fetches a PreferenceManager from it and builds a new use case through newInstance.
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
public final class GetFantasyUserUseCase_Factory implements Factory<GetFantasyUserUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private GetFantasyUserUseCase_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GetFantasyUserUseCase get() {
    return newInstance(preferenceManagerProvider.get());
  }

  /**
   * The only public way to make this factory, since the constructor is private. The provider is
   * stored and not queried until get runs.
   */
  public static GetFantasyUserUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new GetFantasyUserUseCase_Factory(preferenceManagerProvider);
  }

  public static GetFantasyUserUseCase newInstance(PreferenceManager preferenceManager) {
    return new GetFantasyUserUseCase(preferenceManager);
  }
}
