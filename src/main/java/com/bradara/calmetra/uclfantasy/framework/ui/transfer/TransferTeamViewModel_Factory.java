/*
 * Builds TransferTeamViewModel instances for Dagger from eleven providers, one per constructor
 * dependency. create stores the providers; get then asks each provider for its current value and
 * hands the values, in a fixed order, to newInstance, which calls the view model's constructor.
 * Each get call therefore constructs a new view model, while whether the dependencies themselves
 * are shared depends on the providers passed in.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetROIPlayersUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.PostBooster;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.PostTransfer;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterManager;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Dagger's Factory, so the graph can obtain a view model through get without knowing
 * its constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferTeamViewModel_Factory implements Factory<TransferTeamViewModel> {
  /**
   * Supplies the SavedStateHandle, the first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider;

  private final Provider<FilterManager> filterManagerProvider;

  /**
   * Supplies the PreferenceManager that becomes the constructor's fifth argument.
   */
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private final Provider<PostTransfer> postTransferProvider;

  private final Provider<PostBooster> postBoosterProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  /**
   * Supplies GameState, the last constructor argument.
   */
  private final Provider<GameState> gameStateProvider;

  /**
   * Private, so instances come only from create; the providers are stored without being queried,
   * so no dependency is resolved until get runs.
   */
  private TransferTeamViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider,
      Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider,
      Provider<FilterManager> filterManagerProvider,
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<PostTransfer> postTransferProvider, Provider<PostBooster> postBoosterProvider,
      Provider<Store> storeProvider, Provider<Track> trackProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<GameState> gameStateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.getROIPlayersUseCaseProvider = getROIPlayersUseCaseProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.postTransferProvider = postTransferProvider;
    this.postBoosterProvider = postBoosterProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.gameStateProvider = gameStateProvider;
  }

  /**
   * Queries each provider once per call and in constructor order; the eleven values go straight to
   * newInstance, so every call yields a new view model.
   */
  @Override
  public TransferTeamViewModel get() {
    return newInstance(savedStateHandleProvider.get(), teamManagerProvider.get(), getROIPlayersUseCaseProvider.get(), filterManagerProvider.get(), dataStoreManagerProvider.get(), postTransferProvider.get(), postBoosterProvider.get(), storeProvider.get(), trackProvider.get(), playerViewTextFormatterProvider.get(), gameStateProvider.get());
  }

  /**
   * Only wraps the eleven providers in a new factory; nothing is resolved until get.
   */
  public static TransferTeamViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeamManager> teamManagerProvider,
      Provider<GetROIPlayersUseCase> getROIPlayersUseCaseProvider,
      Provider<FilterManager> filterManagerProvider,
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<PostTransfer> postTransferProvider, Provider<PostBooster> postBoosterProvider,
      Provider<Store> storeProvider, Provider<Track> trackProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<GameState> gameStateProvider) {
    return new TransferTeamViewModel_Factory(savedStateHandleProvider, teamManagerProvider, getROIPlayersUseCaseProvider, filterManagerProvider, dataStoreManagerProvider, postTransferProvider, postBoosterProvider, storeProvider, trackProvider, playerViewTextFormatterProvider, gameStateProvider);
  }

  /**
   * Constructs the view model directly from already-resolved dependencies, bypassing the
   * providers; get delegates here, and the argument list must stay in the same order as the view
   * model's constructor parameters.
   */
  public static TransferTeamViewModel newInstance(SavedStateHandle savedStateHandle,
      TeamManager teamManager, GetROIPlayersUseCase getROIPlayersUseCase,
      FilterManager filterManager, PreferenceManager dataStoreManager, PostTransfer postTransfer,
      PostBooster postBooster, Store store, Track track,
      PlayerViewTextFormatter playerViewTextFormatter, GameState gameState) {
    return new TransferTeamViewModel(savedStateHandle, teamManager, getROIPlayersUseCase, filterManager, dataStoreManager, postTransfer, postBooster, store, track, playerViewTextFormatter, gameState);
  }
}
