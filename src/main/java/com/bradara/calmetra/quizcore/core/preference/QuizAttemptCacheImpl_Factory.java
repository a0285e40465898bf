/*
 * Builds QuizAttemptCacheImpl objects for Dagger, each wrapping the DataStoreManager obtained from
 * the provider passed to create.
 */
package com.bradara.calmetra.quizcore.core.preference;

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
public final class QuizAttemptCacheImpl_Factory implements Factory<QuizAttemptCacheImpl> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private QuizAttemptCacheImpl_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public QuizAttemptCacheImpl get() {
    // The provider is asked on every get, so each new cache receives whatever DataStoreManager
    // that provider yields at that moment. The factory itself keeps no instance.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static QuizAttemptCacheImpl_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new QuizAttemptCacheImpl_Factory(dataStoreManagerProvider);
  }

  public static QuizAttemptCacheImpl newInstance(DataStoreManager dataStoreManager) {
    return new QuizAttemptCacheImpl(dataStoreManager);
  }
}
