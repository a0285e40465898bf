/*
 * Supplies MainViewModel instances and holds twelve providers, one for each constructor argument.
 * create stores them. get pulls a value from each provider when it is called and passes all twelve
 * to newInstance, and newInstance calls the MainViewModel constructor directly. Position is the
 * only link between the field list, the parameters of create and newInstance, and the call in get,
 * so a change to the view model constructor must be made in all of them in the same order.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.interactor.FetchSponsorsDataUseCase;
import com.bradara.calmetra.quizcore.core.business.interactor.GameStateUseCase;
import com.bradara.calmetra.quizcore.core.business.interactor.InitializeGameUseCase;
import com.bradara.calmetra.quizcore.core.business.repository.SessionRepository;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator;
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker;
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Like every provider here, it is read only inside get, so each view model receives the handle
   * this provider returns at that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<InitializeGameUseCase> initializeGameUseCaseProvider;

  private final Provider<Store> storeProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<QuizAttemptCache> quizAttemptCacheProvider;

  private final Provider<Track> trackProvider;

  /**
   * Provides the tracker that NetworkStatusTracker_Factory can build from a Context.
   */
  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<FetchSponsorsDataUseCase> fetchSponsorsDataUseCaseProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<AppComposeNavigator> appComposeNavigatorProvider;

  private final Provider<GameStateUseCase> gameStateUseCaseProvider;

  /**
   * Private, so callers go through create, which takes the same twelve providers in the same
   * order.
   */
  private MainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<InitializeGameUseCase> initializeGameUseCaseProvider, Provider<Store> storeProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider, Provider<Track> trackProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<FetchSponsorsDataUseCase> fetchSponsorsDataUseCaseProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<AppComposeNavigator> appComposeNavigatorProvider,
      Provider<GameStateUseCase> gameStateUseCaseProvider) {
    // Each provider is stored unresolved, and nothing is fetched until get runs.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.initializeGameUseCaseProvider = initializeGameUseCaseProvider;
    this.storeProvider = storeProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.quizAttemptCacheProvider = quizAttemptCacheProvider;
    this.trackProvider = trackProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.fetchSponsorsDataUseCaseProvider = fetchSponsorsDataUseCaseProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.appComposeNavigatorProvider = appComposeNavigatorProvider;
    this.gameStateUseCaseProvider = gameStateUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves the providers from left to right, in declaration order. If any provider throws,
    // construction stops and the later providers are never queried. A new MainViewModel is built
    // on each call.
    return newInstance(savedStateHandleProvider.get(), sessionRepositoryProvider.get(), initializeGameUseCaseProvider.get(), storeProvider.get(), sessionCacheProvider.get(), quizAttemptCacheProvider.get(), trackProvider.get(), networkStatusTrackerProvider.get(), fetchSponsorsDataUseCaseProvider.get(), quizRepositoryProvider.get(), appComposeNavigatorProvider.get(), gameStateUseCaseProvider.get());
  }

  /**
   * Only wraps the providers and resolves no dependency here, so a failing provider shows up only
   * when get is called.
   */
  public static MainViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<InitializeGameUseCase> initializeGameUseCaseProvider, Provider<Store> storeProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<QuizAttemptCache> quizAttemptCacheProvider, Provider<Track> trackProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<FetchSponsorsDataUseCase> fetchSponsorsDataUseCaseProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<AppComposeNavigator> appComposeNavigatorProvider,
      Provider<GameStateUseCase> gameStateUseCaseProvider) {
    return new MainViewModel_Factory(savedStateHandleProvider, sessionRepositoryProvider, initializeGameUseCaseProvider, storeProvider, sessionCacheProvider, quizAttemptCacheProvider, trackProvider, networkStatusTrackerProvider, fetchSponsorsDataUseCaseProvider, quizRepositoryProvider, appComposeNavigatorProvider, gameStateUseCaseProvider);
  }

  /**
   * Skips the providers entirely. The twelve arguments go straight to the MainViewModel
   * constructor in the order given.
   */
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionRepository sessionRepository, InitializeGameUseCase initializeGameUseCase, Store store,
      SessionCache sessionCache, QuizAttemptCache quizAttemptCache, Track track,
      NetworkStatusTracker networkStatusTracker,
      FetchSponsorsDataUseCase fetchSponsorsDataUseCase, QuizRepository quizRepository,
      AppComposeNavigator appComposeNavigator, GameStateUseCase gameStateUseCase) {
    return new MainViewModel(savedStateHandle, sessionRepository, initializeGameUseCase, store, sessionCache, quizAttemptCache, track, networkStatusTracker, fetchSponsorsDataUseCase, quizRepository, appComposeNavigator, gameStateUseCase);
  }
}
