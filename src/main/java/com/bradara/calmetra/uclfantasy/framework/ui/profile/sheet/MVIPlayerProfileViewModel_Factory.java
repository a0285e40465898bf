/*
 * Builds MVIPlayerProfileViewModel instances from ten dependency providers. create stores one
 * provider per constructor argument. Each get call pulls a value from every provider and hands
 * them, in constructor order, to newInstance, which calls the constructor. newInstance can also be
 * called directly with ready values, bypassing the providers. If any provider fails, get fails
 * before a view model is built.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayer;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerDomesticFormDetails;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerInformation;
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVIPlayerProfileViewModel_Factory implements Factory<MVIPlayerProfileViewModel> {
  /**
   * Each provider supplies one constructor argument; whether it returns a new or a shared object
   * is up to the provider, not to this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPlayer> getPlayerProvider;

  private final Provider<GetPlayerInformation> getPlayerInformationProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<GetPlayerDomesticFormDetails> getPlayerDomesticFormDetailsProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create; it only stores references and performs no checks.
   */
  private MVIPlayerProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPlayer> getPlayerProvider,
      Provider<GetPlayerInformation> getPlayerInformationProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<GetPlayerDomesticFormDetails> getPlayerDomesticFormDetailsProvider,
      Provider<GameState> gameStateProvider, Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPlayerProvider = getPlayerProvider;
    this.getPlayerInformationProvider = getPlayerInformationProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.pollLivePlayerScoringProvider = pollLivePlayerScoringProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.getPlayerDomesticFormDetailsProvider = getPlayerDomesticFormDetailsProvider;
    this.gameStateProvider = gameStateProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MVIPlayerProfileViewModel get() {
    // Every call asks all ten providers again, so two calls give two distinct view models, each
    // holding whatever the providers return at that moment. The argument order must match
    // newInstance. Because every parameter has a different type, a mismatch fails to compile.
    return newInstance(savedStateHandleProvider.get(), getPlayerProvider.get(), getPlayerInformationProvider.get(), preferenceManagerProvider.get(), storeProvider.get(), pollLivePlayerScoringProvider.get(), playerViewTextFormatterProvider.get(), getPlayerDomesticFormDetailsProvider.get(), gameStateProvider.get(), contextProvider.get());
  }

  /**
   * Builds a new factory on every call rather than caching one.
   */
  public static MVIPlayerProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetPlayer> getPlayerProvider,
      Provider<GetPlayerInformation> getPlayerInformationProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<GetPlayerDomesticFormDetails> getPlayerDomesticFormDetailsProvider,
      Provider<GameState> gameStateProvider, Provider<Context> contextProvider) {
    return new MVIPlayerProfileViewModel_Factory(savedStateHandleProvider, getPlayerProvider, getPlayerInformationProvider, preferenceManagerProvider, storeProvider, pollLivePlayerScoringProvider, playerViewTextFormatterProvider, getPlayerDomesticFormDetailsProvider, gameStateProvider, contextProvider);
  }

  /**
   * A plain constructor call with no null checks of its own, so any null passed here reaches the
   * view model unchanged.
   */
  public static MVIPlayerProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPlayer getPlayer, GetPlayerInformation getPlayerInformation,
      PreferenceManager preferenceManager, Store store, PollLivePlayerScoring pollLivePlayerScoring,
      PlayerViewTextFormatter playerViewTextFormatter,
      GetPlayerDomesticFormDetails getPlayerDomesticFormDetails, GameState gameState,
      Context context) {
    return new MVIPlayerProfileViewModel(savedStateHandle, getPlayer, getPlayerInformation, preferenceManager, store, pollLivePlayerScoring, playerViewTextFormatter, getPlayerDomesticFormDetails, gameState, context);
  }
}
