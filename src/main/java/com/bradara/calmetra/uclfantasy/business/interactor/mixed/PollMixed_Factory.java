/*
 * Builds PollMixed objects from three providers, one for each constructor dependency: the mixed
 * repository, the store and the endpoint manager. create only stores the providers and does not
 * call them, so nothing is resolved until get() runs. Each get() takes one value from every
 * provider and passes them to newInstance, which calls the PollMixed constructor. The factory
 * caches nothing, so every call returns a new PollMixed.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.mixed;

import com.bradara.calmetra.uclfantasy.business.EndpointManager;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.repository.MixedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PollMixed_Factory implements Factory<PollMixed> {
  private final Provider<MixedRepository> mixedRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  private PollMixed_Factory(Provider<MixedRepository> mixedRepositoryProvider,
      Provider<Store> storeProvider, Provider<EndpointManager> endpointManagerProvider) {
    this.mixedRepositoryProvider = mixedRepositoryProvider;
    this.storeProvider = storeProvider;
    this.endpointManagerProvider = endpointManagerProvider;
  }

  @Override
  public PollMixed get() {
    // The three provider calls run left to right, in the same order as the constructor's
    // parameters.
    return newInstance(mixedRepositoryProvider.get(), storeProvider.get(), endpointManagerProvider.get());
  }

  public static PollMixed_Factory create(Provider<MixedRepository> mixedRepositoryProvider,
      Provider<Store> storeProvider, Provider<EndpointManager> endpointManagerProvider) {
    return new PollMixed_Factory(mixedRepositoryProvider, storeProvider, endpointManagerProvider);
  }

  // Callers that already hold all three dependencies can build a PollMixed here without going
  // through providers.
  public static PollMixed newInstance(MixedRepository mixedRepository, Store store,
      EndpointManager endpointManager) {
    return new PollMixed(mixedRepository, store, endpointManager);
  }
}
