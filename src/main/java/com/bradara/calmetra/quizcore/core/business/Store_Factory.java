/*
 * Supplies Store objects to the injection graph from two providers, one for the config cache data
 * source and one for the translation cache data source. create keeps both providers, and get
 * resolves each one and passes the results to newInstance. Code that already holds both sources
 * can call newInstance directly.
 */
package com.bradara.calmetra.quizcore.core.business;

import com.bradara.calmetra.quizcore.core.business.data.cache.ConfigCacheDataSource;
import com.bradara.calmetra.quizcore.core.business.data.cache.TranslationCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Store_Factory implements Factory<Store> {
  private final Provider<ConfigCacheDataSource> configCacheDataSourceProvider;

  private final Provider<TranslationCacheDataSource> translationsCacheDataSourceProvider;

  private Store_Factory(Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<TranslationCacheDataSource> translationsCacheDataSourceProvider) {
    this.configCacheDataSourceProvider = configCacheDataSourceProvider;
    this.translationsCacheDataSourceProvider = translationsCacheDataSourceProvider;
  }

  @Override
  public Store get() {
    // The arguments keep the Store constructor's order, with the config source first. Because
    // newInstance always calls the constructor, each get returns a new Store; any sharing must
    // come from whoever holds this factory.
    return newInstance(configCacheDataSourceProvider.get(), translationsCacheDataSourceProvider.get());
  }

  public static Store_Factory create(
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<TranslationCacheDataSource> translationsCacheDataSourceProvider) {
    return new Store_Factory(configCacheDataSourceProvider, translationsCacheDataSourceProvider);
  }

  /**
   * Nothing is checked here, so null sources reach the Store constructor as given.
   */
  public static Store newInstance(ConfigCacheDataSource configCacheDataSource,
      TranslationCacheDataSource translationsCacheDataSource) {
    return new Store(configCacheDataSource, translationsCacheDataSource);
  }
}
