/*
 * Dagger factory for TranslationCacheDataSourceImpl, whose only dependency is a TranslationDao.
 * create stores the DAO provider, and get pulls a DAO from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.bradara.calmetra.quizcore.core.data.local.datasource_impl;

import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslationCacheDataSourceImpl_Factory implements Factory<TranslationCacheDataSourceImpl> {
  private final Provider<TranslationDao> translationDaoProvider;

  private TranslationCacheDataSourceImpl_Factory(
      Provider<TranslationDao> translationDaoProvider) {
    this.translationDaoProvider = translationDaoProvider;
  }

  @Override
  public TranslationCacheDataSourceImpl get() {
    // Nothing is cached here, so each call builds a new data source.
    return newInstance(translationDaoProvider.get());
  }

  public static TranslationCacheDataSourceImpl_Factory create(
      Provider<TranslationDao> translationDaoProvider) {
    return new TranslationCacheDataSourceImpl_Factory(translationDaoProvider);
  }

  /**
   * Lets code that already holds a DAO build the data source without a provider.
   */
  public static TranslationCacheDataSourceImpl newInstance(
      TranslationDao translationDao) {
    return new TranslationCacheDataSourceImpl(translationDao);
  }
}
