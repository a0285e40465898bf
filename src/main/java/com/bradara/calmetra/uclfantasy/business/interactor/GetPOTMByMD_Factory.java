/*
 * Builds a GetPOTMByMD from a FeedRepository taken from a Provider; create keeps the provider, get
 * resolves it and hands it to newInstance, which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPOTMByMD_Factory implements Factory<GetPOTMByMD> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private GetPOTMByMD_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GetPOTMByMD get() {
    // Nothing is cached: two calls give two separate GetPOTMByMD objects and two provider lookups.
    return newInstance(feedRepositoryProvider.get());
  }

  public static GetPOTMByMD_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new GetPOTMByMD_Factory(feedRepositoryProvider);
  }

  public static GetPOTMByMD newInstance(FeedRepository feedRepository) {
    return new GetPOTMByMD(feedRepository);
  }
}
