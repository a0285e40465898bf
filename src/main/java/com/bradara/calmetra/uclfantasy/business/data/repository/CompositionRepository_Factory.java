/*
 * Creates CompositionRepository instances from a FeedDataSource provider for Dagger's graph.
 * create stores the provider, and get resolves it at call time and passes the result to
 * newInstance. newInstance simply calls the constructor, so every get produces a new repository.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource;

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
public final class CompositionRepository_Factory implements Factory<CompositionRepository> {
  private final Provider<FeedDataSource> feedDataSourceProvider;

  private CompositionRepository_Factory(Provider<FeedDataSource> feedDataSourceProvider) {
    this.feedDataSourceProvider = feedDataSourceProvider;
  }

  @Override
  public CompositionRepository get() {
    return newInstance(feedDataSourceProvider.get());
  }

  public static CompositionRepository_Factory create(
      Provider<FeedDataSource> feedDataSourceProvider) {
    return new CompositionRepository_Factory(feedDataSourceProvider);
  }

  // Static, so module code or tests can build a repository from an existing FeedDataSource without
  // any provider.
  public static CompositionRepository newInstance(FeedDataSource feedDataSource) {
    return new CompositionRepository(feedDataSource);
  }
}
