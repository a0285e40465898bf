/*
 * Builds MOLResultScreenViewModel instances for Dagger by keeping one Provider for each
 * constructor dependency and resolving them on demand. create wraps the five providers in a
 * factory. get pulls a value from each provider in a fixed order and hands them to newInstance,
 * which calls the view model constructor directly. The factory caches nothing, so every get call
 * yields a new view model and queries every provider again. Whether the dependencies themselves
 * are shared depends on how those providers are bound.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamemol.business.repository.MOLRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MOLResultScreenViewModel_Factory implements Factory<MOLResultScreenViewModel> {
  // The five provider fields are set once in the constructor and never reassigned. Their order
  // matches the view model constructor's parameter order.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MOLRepository> molRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<QuizAttemptCache> quizAttemptCacheProvider;

  private MOLResultScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MOLRepository> molRepositoryProvider, Provider<Store> storeProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.molRepositoryProvider = molRepositoryProvider;
    this.storeProvider = storeProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.quizAttemptCacheProvider = quizAttemptCacheProvider;
  }

  @Override
  public MOLResultScreenViewModel get() {
    // Providers are queried left to right on each call, so a provider that throws stops
    // construction before the later ones are asked.
    return newInstance(savedStateHandleProvider.get(), molRepositoryProvider.get(), storeProvider.get(), sessionCacheProvider.get(), quizAttemptCacheProvider.get());
  }

  // The constructor is private, so this static method is the only way to obtain a factory.
  public static MOLResultScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MOLRepository> molRepositoryProvider, Provider<Store> storeProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider) {
    return new MOLResultScreenViewModel_Factory(savedStateHandleProvider, molRepositoryProvider, storeProvider, sessionCacheProvider, quizAttemptCacheProvider);
  }

  // Bypasses the providers, so the view model can be built from instances the caller already has.
  public static MOLResultScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      MOLRepository molRepository, Store store, SessionCache sessionCache,
      QuizAttemptCache quizAttemptCache) {
    return new MOLResultScreenViewModel(savedStateHandle, molRepository, store, sessionCache, quizAttemptCache);
  }
}
