/*
 * Dagger Factory that creates MOLGameViewModel from four providers: saved state handle,
 * repository, session cache and attempt cache. create stores them, and get reads each provider
 * once per call and passes the results to newInstance, which calls the constructor. Whether
 * separate view models share a dependency is up to the providers.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.gamemol.business.repository.MOLRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MOLGameViewModel_Factory implements Factory<MOLGameViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<MOLRepository> molRepositoryProvider;
    private final Provider<SessionCache> sessionCacheProvider;
    private final Provider<QuizAttemptCache> quizAttemptCacheProvider;

    @Override
    public MOLGameViewModel get() {
        // Arguments follow the MOLGameViewModel constructor order; since all four types differ,
        // passing them in another order would not compile.
        return newInstance(savedStateHandleProvider.get(),
                molRepositoryProvider.get(),
                sessionCacheProvider.get(),
                quizAttemptCacheProvider.get());
    }

    public static MOLGameViewModel_Factory create(Provider<SavedStateHandle> savedStateHandle,
            Provider<MOLRepository> molRepository,
            Provider<SessionCache> provider, Provider<QuizAttemptCache> provider2) {
        return new MOLGameViewModel_Factory(savedStateHandle,
                molRepository,
                provider,
                provider2);
    }

    public static MOLGameViewModel newInstance(
            SavedStateHandle savedStateHandle,
            MOLRepository molRepository,
            SessionCache sessionCache,
            QuizAttemptCache quizAttemptCache) {
        return new MOLGameViewModel(savedStateHandle, molRepository, sessionCache, quizAttemptCache);
    }

    /**
     * Private, so instances come only from create.
     */
    private MOLGameViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<MOLRepository> molRepositoryProvider,
            Provider<SessionCache> sessionCacheProvider,
            Provider<QuizAttemptCache> quizAttemptCacheProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.molRepositoryProvider = molRepositoryProvider;
        this.sessionCacheProvider = sessionCacheProvider;
        this.quizAttemptCacheProvider = quizAttemptCacheProvider;
    }
}
