/*
 * Builds a GetPlayerDomesticFormDetails around a FeedRepository from a Provider; create stores the
 * provider, get resolves it and forwards it to newInstance, which invokes the constructor.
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
public final class GetPlayerDomesticFormDetails_Factory implements Factory<GetPlayerDomesticFormDetails> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private GetPlayerDomesticFormDetails_Factory(
      Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GetPlayerDomesticFormDetails get() {
    // The repository is looked up here at call time, so whether successive use cases share one
    // FeedRepository depends solely on the provider's binding.
    return newInstance(feedRepositoryProvider.get());
  }

  public static GetPlayerDomesticFormDetails_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new GetPlayerDomesticFormDetails_Factory(feedRepositoryProvider);
  }

  public static GetPlayerDomesticFormDetails newInstance(FeedRepository feedRepository) {
    return new GetPlayerDomesticFormDetails(feedRepository);
  }
}
