/*
 * Provides TranslationsCacheDataSourceImpl objects to Dagger from one TranslationDao provider,
 * with no mapper. Create wraps the provider, and get reads it and delegates construction to
 * newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TranslationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslationsCacheDataSourceImpl_Factory implements Factory<TranslationsCacheDataSourceImpl> {
  private final Provider<TranslationDao> translationDaoProvider;

  private TranslationsCacheDataSourceImpl_Factory(Provider<TranslationDao> translationDaoProvider) {
    this.translationDaoProvider = translationDaoProvider;
  }

  @Override
  public TranslationsCacheDataSourceImpl get() {
    // Each call reads the provider again and returns a new data source. A null provider passed to
    // create fails here with a NullPointerException.
    return newInstance(translationDaoProvider.get());
  }

  public static TranslationsCacheDataSourceImpl_Factory create(
      Provider<TranslationDao> translationDaoProvider) {
    return new TranslationsCacheDataSourceImpl_Factory(translationDaoProvider);
  }

  public static TranslationsCacheDataSourceImpl newInstance(TranslationDao translationDao) {
    return new TranslationsCacheDataSourceImpl(translationDao);
  }
}
