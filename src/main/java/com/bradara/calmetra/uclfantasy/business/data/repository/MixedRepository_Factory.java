/*
 * Creates MixedRepository instances from a MixedDataSource and a PreferenceManager. create stores
 * providers for both, and get resolves them on each call and hands them to newInstance in
 * constructor order. newInstance just runs the MixedRepository constructor. The factory keeps no
 * state beyond the two providers, so it can serve any number of get calls, each yielding a new
 * repository.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.source.MixedDataSource;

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
    "rawtypes"
})
public final class MixedRepository_Factory implements Factory<MixedRepository> {
  private final Provider<MixedDataSource> mixedDataSourceProvider;

  // Resolved afresh on every get rather than once at construction.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private MixedRepository_Factory(Provider<MixedDataSource> mixedDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.mixedDataSourceProvider = mixedDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public MixedRepository get() {
    return newInstance(mixedDataSourceProvider.get(), preferenceManagerProvider.get());
  }

  public static MixedRepository_Factory create(Provider<MixedDataSource> mixedDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MixedRepository_Factory(mixedDataSourceProvider, preferenceManagerProvider);
  }

  // Direct entry for callers that already hold both dependencies.
  public static MixedRepository newInstance(MixedDataSource mixedDataSource,
      PreferenceManager preferenceManager) {
    return new MixedRepository(mixedDataSource, preferenceManager);
  }
}
