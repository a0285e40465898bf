/*
 * Builds GetBottomMenuVisibilityUseCase objects for dependency injection from two providers, one
 * for PreferenceManager and one for Store. create keeps both providers. Each get call resolves
 * them in that order and passes the results to newInstance, which calls the use-case constructor,
 * so no use case is reused between calls.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.home;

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
public final class GetBottomMenuVisibilityUseCase_Factory implements Factory<GetBottomMenuVisibilityUseCase> {
  /**
   * Both provider fields are read only inside get, so a provider is resolved at the moment a use
   * case is requested.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private GetBottomMenuVisibilityUseCase_Factory(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GetBottomMenuVisibilityUseCase get() {
    // The argument order, preference manager and then store, must match the parameter order of the
    // GetBottomMenuVisibilityUseCase constructor.
    return newInstance(preferenceManagerProvider.get(), storeProvider.get());
  }

  public static GetBottomMenuVisibilityUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new GetBottomMenuVisibilityUseCase_Factory(preferenceManagerProvider, storeProvider);
  }

  /**
   * Allows building the use case from already-resolved values without any provider.
   */
  public static GetBottomMenuVisibilityUseCase newInstance(PreferenceManager preferenceManager,
      Store store) {
    return new GetBottomMenuVisibilityUseCase(preferenceManager, store);
  }
}
