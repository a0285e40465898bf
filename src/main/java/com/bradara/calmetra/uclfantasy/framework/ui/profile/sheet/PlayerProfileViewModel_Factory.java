/*
 * Builds PlayerProfileViewModel instances from nine providers, one per constructor argument. The
 * constructor and create only store the providers. get pulls one value from each provider in
 * constructor order and hands them to newInstance, which calls the view model's constructor.
 * Because the providers are asked on every get, two calls can produce view models with different
 * dependency instances, depending on how each provider is bound.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayer;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerDomesticFormDetails;
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerInformation;
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerProfileViewModel_Factory implements Factory<PlayerProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPlayer> getPlayerProvider;

  private final Provider<GetPlayerInformation> getPlayerInformationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<GetPlayerDomesticFormDetails> getPlayerDomesticFormDetailsProvider;

  // Stores the providers without calling them, so no dependency is resolved until get.
  public PlayerProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPlayer> getPlayerProvider,
      Provider<GetPlayerInformation> getPlayerInformationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<GetPlayerDomesticFormDetails> getPlayerDomesticFormDetailsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPlayerProvider = getPlayerProvider;
    this.getPlayerInformationProvider = getPlayerInformationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.pollLivePlayerScoringProvider = pollLivePlayerScoringProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.getPlayerDomesticFormDetailsProvider = getPlayerDomesticFormDetailsProvider;
  }

  @Override
  public PlayerProfileViewModel get() {
    // Every argument has a distinct type, so a call with arguments in the wrong order fails to
    // compile rather than wiring a dependency into the wrong parameter.
    return newInstance(savedStateHandleProvider.get(), getPlayerProvider.get(), getPlayerInformationProvider.get(), dispatcherProvider.get(), preferenceManagerProvider.get(), storeProvider.get(), pollLivePlayerScoringProvider.get(), playerViewTextFormatterProvider.get(), getPlayerDomesticFormDetailsProvider.get());
  }

  // Static counterpart to the constructor; it builds a new factory on each call and caches
  // nothing.
  public static PlayerProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPlayer> getPlayerProvider,
      Provider<GetPlayerInformation> getPlayerInformationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<PollLivePlayerScoring> pollLivePlayerScoringProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<GetPlayerDomesticFormDetails> getPlayerDomesticFormDetailsProvider) {
    return new PlayerProfileViewModel_Factory(savedStateHandleProvider, getPlayerProvider, getPlayerInformationProvider, dispatcherProvider, preferenceManagerProvider, storeProvider, pollLivePlayerScoringProvider, playerViewTextFormatterProvider, getPlayerDomesticFormDetailsProvider);
  }

  // Takes already-resolved dependencies and skips the providers; get delegates here, so both paths
  // construct the view model the same way.
  public static PlayerProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPlayer getPlayer, GetPlayerInformation getPlayerInformation,
      CoroutineDispatcher dispatcher, PreferenceManager preferenceManager, Store store,
      PollLivePlayerScoring pollLivePlayerScoring,
      PlayerViewTextFormatter playerViewTextFormatter,
      GetPlayerDomesticFormDetails getPlayerDomesticFormDetails) {
    // Argument order follows the view model constructor: saved state, the two player lookups,
    // dispatcher, preferences, store, live scoring poller, text formatter, then domestic form
    // details.
    return new PlayerProfileViewModel(savedStateHandle, getPlayer, getPlayerInformation, dispatcher, preferenceManager, store, pollLivePlayerScoring, playerViewTextFormatter, getPlayerDomesticFormDetails);
  }
}
