/*
 * Builds MVIMatchDetailViewModel instances for Dagger from nine providers. create stores the
 * providers in a new factory. Each get call asks every provider for its current value and passes
 * the nine values, in constructor order, to newInstance, which calls the view model constructor
 * directly. Whether a provider returns a shared or a fresh object is up to that provider; the
 * factory holds nothing beyond the provider references.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures;
import com.bradara.calmetra.uclfantasy.business.interactor.GetMatchDetails;
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MVIMatchDetailViewModel_Factory implements Factory<MVIMatchDetailViewModel> {
  /**
   * The providers are kept, not resolved, so dependencies are fetched only when get runs. Field
   * order matches the constructor's parameter order.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetFixtures> getFixturesProvider;

  private final Provider<GetMatchDetails> getMatchDetailsProvider;

  private final Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider;

  private final Provider<MatchStatsUiModelMapper> matchStatsUiModelMapperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<MatchPenaltyHelper> matchPenaltyHelperProvider;

  private final Provider<GameState> gameStateProvider;

  /**
   * Private, so instances come only from create.
   */
  private MVIMatchDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFixtures> getFixturesProvider,
      Provider<GetMatchDetails> getMatchDetailsProvider,
      Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider,
      Provider<MatchStatsUiModelMapper> matchStatsUiModelMapperProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<MatchPenaltyHelper> matchPenaltyHelperProvider,
      Provider<GameState> gameStateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getFixturesProvider = getFixturesProvider;
    this.getMatchDetailsProvider = getMatchDetailsProvider;
    this.pollLivePlayerScoringProvider = pollLivePlayerScoringProvider;
    this.matchStatsUiModelMapperProvider = matchStatsUiModelMapperProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.matchPenaltyHelperProvider = matchPenaltyHelperProvider;
    this.gameStateProvider = gameStateProvider;
  }

  @Override
  public MVIMatchDetailViewModel get() {
    // Resolves all nine dependencies on every call, so each call yields a new view model. A
    // provider that throws stops the whole construction.
    return newInstance(savedStateHandleProvider.get(), getFixturesProvider.get(), getMatchDetailsProvider.get(), pollLivePlayerScoringProvider.get(), matchStatsUiModelMapperProvider.get(), storeProvider.get(), preferenceManagerProvider.get(), matchPenaltyHelperProvider.get(), gameStateProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called on the returned factory.
   */
  public static MVIMatchDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFixtures> getFixturesProvider,
      Provider<GetMatchDetails> getMatchDetailsProvider,
      Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider,
      Provider<MatchStatsUiModelMapper> matchStatsUiModelMapperProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<MatchPenaltyHelper> matchPenaltyHelperProvider,
      Provider<GameState> gameStateProvider) {
    return new MVIMatchDetailViewModel_Factory(savedStateHandleProvider, getFixturesProvider, getMatchDetailsProvider, pollLivePlayerScoringProvider, matchStatsUiModelMapperProvider, storeProvider, preferenceManagerProvider, matchPenaltyHelperProvider, gameStateProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without
   * providers. The argument order must track the MVIMatchDetailViewModel constructor.
   */
  public static MVIMatchDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetFixtures getFixtures, GetMatchDetails getMatchDetails,
      PollLivePlayerScoring pollLivePlayerScoring,
      MatchStatsUiModelMapper matchStatsUiModelMapper, Store store,
      PreferenceManager preferenceManager, MatchPenaltyHelper matchPenaltyHelper,
      GameState gameState) {
    return new MVIMatchDetailViewModel(savedStateHandle, getFixtures, getMatchDetails, pollLivePlayerScoring, matchStatsUiModelMapper, store, preferenceManager, matchPenaltyHelper, gameState);
  }
}
