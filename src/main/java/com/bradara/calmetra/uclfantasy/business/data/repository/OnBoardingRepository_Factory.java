/*
 * Dagger factory for OnBoardingRepository. get() takes an OnBoardingDataSource from the stored
 * provider and passes it to newInstance, which calls the repository constructor. create() wraps a
 * provider in a factory, and newInstance can be called directly when a data source is already at
 * hand.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.OnBoardingDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingRepository_Factory implements Factory<OnBoardingRepository> {
  private final Provider<OnBoardingDataSource> onBoardingDataSourceProvider;

  public OnBoardingRepository_Factory(
      Provider<OnBoardingDataSource> onBoardingDataSourceProvider) {
    this.onBoardingDataSourceProvider = onBoardingDataSourceProvider;
  }

  @Override
  public OnBoardingRepository get() {
    // The provider is asked on every call, and each call builds a new repository. Whether two
    // repositories share a data source therefore depends on that provider.
    return newInstance(onBoardingDataSourceProvider.get());
  }

  public static OnBoardingRepository_Factory create(
      Provider<OnBoardingDataSource> onBoardingDataSourceProvider) {
    return new OnBoardingRepository_Factory(onBoardingDataSourceProvider);
  }

  public static OnBoardingRepository newInstance(OnBoardingDataSource onBoardingDataSource) {
    return new OnBoardingRepository(onBoardingDataSource);
  }
}
