/*
 * Builds LeaguesViewModel instances for Dagger. The factory holds one Provider for each of the
 * twelve constructor dependencies. On every get() call it pulls a value from each provider and
 * passes them to newInstance, which calls the LeaguesViewModel constructor. create() wires the
 * providers into a factory. newInstance can be called directly when the dependencies are already
 * at hand. The factory keeps no state beyond the providers. Whether a provider hands back a shared
 * object or a new one depends on how that type is bound in the component.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.GetEveryTeams;
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.UpdateFavTeam;
import com.bradara.calmetra.uclfantasy.business.interactor.league.CreateLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevMemberLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.JoinLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReActivateLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReJoinLeague;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() ends in a new LeaguesViewModel, so keeping one instance across calls is up to the
 * caller, such as a ViewModelStore, and not up to this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaguesViewModel_Factory implements Factory<LeaguesViewModel> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get()
   * runs and not when the factory is built.
   */
  private final Provider<GetPrivateLeague> getPrivateLeagueProvider;

  private final Provider<GetPublicLeague> getPublicLeagueProvider;

  private final Provider<GetEveryTeams> getEveryTeamsProvider;

  private final Provider<CreateLeague> createLeagueProvider;

  private final Provider<JoinLeague> joinLeagueProvider;

  private final Provider<ReJoinLeague> reJoinLeagueProvider;

  private final Provider<ReActivateLeague> reActivateLeagueProvider;

  private final Provider<DeletePrevLeague> deletePrevLeagueProvider;

  private final Provider<DeletePrevMemberLeague> deletePrevMemberLeagueProvider;

  private final Provider<UpdateFavTeam> updateFavTeamProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * The constructor only stores the providers. It calls none of them and checks none for null, so
   * a null provider surfaces as a NullPointerException on the first get().
   */
  public LeaguesViewModel_Factory(Provider<GetPrivateLeague> getPrivateLeagueProvider,
      Provider<GetPublicLeague> getPublicLeagueProvider,
      Provider<GetEveryTeams> getEveryTeamsProvider,
      Provider<CreateLeague> createLeagueProvider, Provider<JoinLeague> joinLeagueProvider,
      Provider<ReJoinLeague> reJoinLeagueProvider,
      Provider<ReActivateLeague> reActivateLeagueProvider,
      Provider<DeletePrevLeague> deletePrevLeagueProvider,
      Provider<DeletePrevMemberLeague> deletePrevMemberLeagueProvider,
      Provider<UpdateFavTeam> updateFavTeamProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.getPrivateLeagueProvider = getPrivateLeagueProvider;
    this.getPublicLeagueProvider = getPublicLeagueProvider;
    this.getEveryTeamsProvider = getEveryTeamsProvider;
    this.createLeagueProvider = createLeagueProvider;
    this.joinLeagueProvider = joinLeagueProvider;
    this.reJoinLeagueProvider = reJoinLeagueProvider;
    this.reActivateLeagueProvider = reActivateLeagueProvider;
    this.deletePrevLeagueProvider = deletePrevLeagueProvider;
    this.deletePrevMemberLeagueProvider = deletePrevMemberLeagueProvider;
    this.updateFavTeamProvider = updateFavTeamProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public LeaguesViewModel get() {
    // The providers are called once each per ViewModel, left to right in constructor order. All
    // twelve parameter types are distinct, so a reordered argument fails to compile.
    return newInstance(getPrivateLeagueProvider.get(), getPublicLeagueProvider.get(), getEveryTeamsProvider.get(), createLeagueProvider.get(), joinLeagueProvider.get(), reJoinLeagueProvider.get(), reActivateLeagueProvider.get(), deletePrevLeagueProvider.get(), deletePrevMemberLeagueProvider.get(), updateFavTeamProvider.get(), storeProvider.get(), preferenceManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same twelve providers in the same order.
   */
  public static LeaguesViewModel_Factory create(
      Provider<GetPrivateLeague> getPrivateLeagueProvider,
      Provider<GetPublicLeague> getPublicLeagueProvider,
      Provider<GetEveryTeams> getEveryTeamsProvider,
      Provider<CreateLeague> createLeagueProvider, Provider<JoinLeague> joinLeagueProvider,
      Provider<ReJoinLeague> reJoinLeagueProvider,
      Provider<ReActivateLeague> reActivateLeagueProvider,
      Provider<DeletePrevLeague> deletePrevLeagueProvider,
      Provider<DeletePrevMemberLeague> deletePrevMemberLeagueProvider,
      Provider<UpdateFavTeam> updateFavTeamProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new LeaguesViewModel_Factory(getPrivateLeagueProvider, getPublicLeagueProvider, getEveryTeamsProvider, createLeagueProvider, joinLeagueProvider, reJoinLeagueProvider, reActivateLeagueProvider, deletePrevLeagueProvider, deletePrevMemberLeagueProvider, updateFavTeamProvider, storeProvider, preferenceManagerProvider);
  }

  /**
   * This is the path get() ends in, usable without any Provider when the caller already holds
   * ready values.
   */
  public static LeaguesViewModel newInstance(GetPrivateLeague getPrivateLeague,
      GetPublicLeague getPublicLeague, GetEveryTeams getEveryTeams, CreateLeague createLeague,
      JoinLeague joinLeague, ReJoinLeague reJoinLeague, ReActivateLeague reActivateLeague,
      DeletePrevLeague deletePrevLeague, DeletePrevMemberLeague deletePrevMemberLeague,
      UpdateFavTeam updateFavTeam, Store store, PreferenceManager preferenceManager) {
    return new LeaguesViewModel(getPrivateLeague, getPublicLeague, getEveryTeams, createLeague, joinLeague, reJoinLeague, reActivateLeague, deletePrevLeague, deletePrevMemberLeague, updateFavTeam, store, preferenceManager);
  }
}
