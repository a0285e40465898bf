/*
 * Builds a GetFixtures from a FeedRepository and a PreferenceManager, each taken from its own
 * Provider. create captures both providers, get resolves them and passes them to newInstance, and
 * newInstance calls the constructor with the repository first and the preference manager second.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFixtures_Factory implements Factory<GetFixtures> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private GetFixtures_Factory(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GetFixtures get() {
    // The feed repository provider is resolved before the preference manager provider because Java
    // evaluates arguments left to right; the order must match newInstance's parameters, and
    // swapping them would not compile since the types differ.
    return newInstance(feedRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static GetFixtures_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new GetFixtures_Factory(feedRepositoryProvider, preferenceManagerProvider);
  }

  public static GetFixtures newInstance(FeedRepository feedRepository,
      PreferenceManager preferenceManager) {
    return new GetFixtures(feedRepository, preferenceManager);
  }
}
