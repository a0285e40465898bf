/*
 * Dagger factory for the GetOnBoardingItems interactor. get() obtains an OnBoardingRepository from
 * the stored provider and passes it to newInstance, which calls the constructor. create() wraps a
 * provider, and newInstance accepts a repository directly.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.OnBoardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOnBoardingItems_Factory implements Factory<GetOnBoardingItems> {
  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  public GetOnBoardingItems_Factory(Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
  }

  @Override
  public GetOnBoardingItems get() {
    // A new interactor is constructed on every call, with whatever repository the provider returns
    // at that moment.
    return newInstance(onBoardingRepositoryProvider.get());
  }

  public static GetOnBoardingItems_Factory create(
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    return new GetOnBoardingItems_Factory(onBoardingRepositoryProvider);
  }

  public static GetOnBoardingItems newInstance(OnBoardingRepository onBoardingRepository) {
    return new GetOnBoardingItems(onBoardingRepository);
  }
}
