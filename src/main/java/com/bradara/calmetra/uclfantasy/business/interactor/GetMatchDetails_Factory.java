/*
 * Builds a GetMatchDetails from a FeedRepository supplied by a Provider; create wraps the
 * provider, get resolves it and forwards it to newInstance, which calls the constructor.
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
public final class GetMatchDetails_Factory implements Factory<GetMatchDetails> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private GetMatchDetails_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GetMatchDetails get() {
    return newInstance(feedRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; each call returns a
   * new factory around the given provider.
   */
  public static GetMatchDetails_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new GetMatchDetails_Factory(feedRepositoryProvider);
  }

  public static GetMatchDetails newInstance(FeedRepository feedRepository) {
    return new GetMatchDetails(feedRepository);
  }
}
