/*
 * Builds a GetGamePlayState from a PreferenceManager supplied by a Provider; create stores the
 * provider, get resolves it on each call and passes it to newInstance, which calls the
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
public final class GetGamePlayState_Factory implements Factory<GetGamePlayState> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private GetGamePlayState_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GetGamePlayState get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static GetGamePlayState_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new GetGamePlayState_Factory(preferenceManagerProvider);
  }

  /**
   * Lets a caller that already holds a PreferenceManager build the object directly; get goes
   * through here as well, so both paths construct it the same way.
   */
  public static GetGamePlayState newInstance(PreferenceManager preferenceManager) {
    return new GetGamePlayState(preferenceManager);
  }
}
