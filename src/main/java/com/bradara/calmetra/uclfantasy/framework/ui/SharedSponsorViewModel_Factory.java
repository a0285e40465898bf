/*
 * Dagger Factory that builds a SharedSponsorViewModel from one FetchSponsorsDataUseCase provider.
 * create wraps the provider, and get asks it for a value on each call and passes that value to
 * newInstance, which calls the constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui;

import com.bradara.calmetra.uclfantasy.business.interactor.sponsors.FetchSponsorsDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedSponsorViewModel_Factory implements Factory<SharedSponsorViewModel> {
  private final Provider<FetchSponsorsDataUseCase> fetchSponsorsDataUseCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private SharedSponsorViewModel_Factory(
      Provider<FetchSponsorsDataUseCase> fetchSponsorsDataUseCaseProvider) {
    this.fetchSponsorsDataUseCaseProvider = fetchSponsorsDataUseCaseProvider;
  }

  @Override
  public SharedSponsorViewModel get() {
    // Makes a new view model on every get; the use case is whatever the provider returns for that
    // call.
    return newInstance(fetchSponsorsDataUseCaseProvider.get());
  }

  public static SharedSponsorViewModel_Factory create(
      Provider<FetchSponsorsDataUseCase> fetchSponsorsDataUseCaseProvider) {
    return new SharedSponsorViewModel_Factory(fetchSponsorsDataUseCaseProvider);
  }

  public static SharedSponsorViewModel newInstance(
      FetchSponsorsDataUseCase fetchSponsorsDataUseCase) {
    return new SharedSponsorViewModel(fetchSponsorsDataUseCase);
  }
}
