/*
 * Builds GHCardRepositoryImpl objects for Dagger from a single GHCardNetworkDataSource provider.
 * get() fetches the source and passes it to newInstance(), which calls the constructor.
 */
package com.bradara.calmetra.quizcore.core.data.repository;

import com.bradara.calmetra.quizcore.core.business.data.network.GHCardNetworkDataSource;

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
public final class GHCardRepositoryImpl_Factory implements Factory<GHCardRepositoryImpl> {
  private final Provider<GHCardNetworkDataSource> ghCardNetworkDataSourceProvider;

  private GHCardRepositoryImpl_Factory(
      Provider<GHCardNetworkDataSource> ghCardNetworkDataSourceProvider) {
    this.ghCardNetworkDataSourceProvider = ghCardNetworkDataSourceProvider;
  }

  @Override
  public GHCardRepositoryImpl get() {
    // No result is cached here, so each call gives a new repository built on whatever the provider
    // returns for that call.
    return newInstance(ghCardNetworkDataSourceProvider.get());
  }

  // Static entry point, needed because the constructor is private.
  public static GHCardRepositoryImpl_Factory create(
      Provider<GHCardNetworkDataSource> ghCardNetworkDataSourceProvider) {
    return new GHCardRepositoryImpl_Factory(ghCardNetworkDataSourceProvider);
  }

  // Builds the repository directly from a given source.
  public static GHCardRepositoryImpl newInstance(
      GHCardNetworkDataSource ghCardNetworkDataSource) {
    return new GHCardRepositoryImpl(ghCardNetworkDataSource);
  }
}
