/*
 * Builds EmitFantasyLoginEventUseCase objects for Dagger from a PreferenceManager provider and a
 * Store provider. create holds both providers. get resolves the preference manager first and then
 * the store, and newInstance hands them to the use case constructor in that order, making a new
 * object on each call.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth.events;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmitFantasyLoginEventUseCase_Factory implements Factory<EmitFantasyLoginEventUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Queried along with the preference manager provider on every get, so each use case receives the
   * Store the provider yields at that call.
   */
  private final Provider<Store> storeProvider;

  private EmitFantasyLoginEventUseCase_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public EmitFantasyLoginEventUseCase get() {
    return newInstance(preferenceManagerProvider.get(), storeProvider.get());
  }

  public static EmitFantasyLoginEventUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new EmitFantasyLoginEventUseCase_Factory(preferenceManagerProvider, storeProvider);
  }

  public static EmitFantasyLoginEventUseCase newInstance(PreferenceManager preferenceManager,
      Store store) {
    return new EmitFantasyLoginEventUseCase(preferenceManager, store);
  }
}
