/*
 * Dagger factory that assembles a ClipRepositoryImpl from six dependencies: a remote clip source,
 * a local clip source, a repository facade, a user service, settings and the followed-categories
 * store. Five of them come from generic providers, and the remote source comes from a concrete
 * ClipRemoteDataSourceFactory. Each get call pulls every dependency fresh and passes it
 * positionally to the constructor.
 */
package com.torsano.cliprefactoring.data.repository;

import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSource;
import com.torsano.cliprefactoring.data.datasource.clip.ClipRemoteDataSource;
import com.torsano.cliprefactoring.data.datasource.clip.ClipRemoteDataSourceFactory;
import com.torsano.data.settings.SettingsRepository2;
import com.torsano.data.storage.UserService;
import com.torsano.device.userattibutes.FollowedCategoriesStore;
import com.torsano.domain.repositories.ClipRepositoryFacade;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipRepositoryFactory implements Factory {
  /**
   * Held as the concrete factory rather than a Provider, so each get here runs that factory's get
   * and produces a new ClipFeedRepositoryImpl.
   */
  public final ClipRemoteDataSourceFactory clipDataSourceFactory;

  public final Provider localDataSourceProvider;

  public final Provider repositoryProvider;

  public final Provider storageProvider;

  public final Provider settingsProvider;

  public final Provider userAttributesProvider;

  public ClipRepositoryFactory(
      ClipRemoteDataSourceFactory clipDataSourceFactory,
      Provider localDataSourceProvider,
      Provider repositoryProvider,
      Provider storageProvider,
      Provider settingsProvider,
      Provider userAttributesProvider) {
    this.clipDataSourceFactory = clipDataSourceFactory;
    this.localDataSourceProvider = localDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.userAttributesProvider = userAttributesProvider;
  }

  @Override
  public final Object get() {
    // Arguments are positional and each is cast. Every provider must yield the exact type it is
    // cast to, or a ClassCastException is thrown at this point. Reordering the fields without also
    // reordering these arguments would hand the wrong dependency to the constructor.
    return new ClipRepositoryImpl(
        (ClipRemoteDataSource) clipDataSourceFactory.get(), (ClipDataSource) localDataSourceProvider.get(),
        (ClipRepositoryFacade) repositoryProvider.get(),
        (UserService) storageProvider.get(), (SettingsRepository2) settingsProvider.get(),
        (FollowedCategoriesStore) userAttributesProvider.get());
  }
}
