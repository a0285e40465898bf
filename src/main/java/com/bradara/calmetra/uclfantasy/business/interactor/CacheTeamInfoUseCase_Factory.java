/*
 * Builds a CacheTeamInfoUseCase from a PreferenceManager taken from a Provider; create stores the
 * provider, get resolves it on each call and forwards the result to newInstance, which invokes the
 * constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheTeamInfoUseCase_Factory implements Factory<CacheTeamInfoUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private CacheTeamInfoUseCase_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CacheTeamInfoUseCase get() {
    // Nothing is cached: every call constructs a new CacheTeamInfoUseCase, and create never checks
    // the provider for null, so a null one fails only at this dereference.
    return newInstance(preferenceManagerProvider.get());
  }

  public static CacheTeamInfoUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new CacheTeamInfoUseCase_Factory(preferenceManagerProvider);
  }

  public static CacheTeamInfoUseCase newInstance(PreferenceManager preferenceManager) {
    return new CacheTeamInfoUseCase(preferenceManager);
  }
}
