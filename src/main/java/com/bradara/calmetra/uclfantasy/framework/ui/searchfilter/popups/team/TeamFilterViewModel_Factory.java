/*
 * Builds TeamFilterViewModel instances for the dependency injector. create wraps three providers
 * in a factory. Each get call then pulls a SavedStateHandle, a Store and a GetTeams from those
 * providers and passes them to newInstance, which calls the view model constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamFilterViewModel_Factory implements Factory<TeamFilterViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GetTeams> getTeamProvider;

  /**
   * Private, so outside this class the static create method is the only way to obtain a factory.
   */
  private TeamFilterViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store> storeProvider,
      Provider<GetTeams> getTeamProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.getTeamProvider = getTeamProvider;
  }

  @Override
  public TeamFilterViewModel get() {
    // The providers are queried on every get, not once at construction, so each view model
    // receives whatever instances the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), getTeamProvider.get());
  }

  public static TeamFilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store> storeProvider,
      Provider<GetTeams> getTeamProvider) {
    return new TeamFilterViewModel_Factory(savedStateHandleProvider, storeProvider, getTeamProvider);
  }

  /**
   * Being static, this lets callers build the view model directly from already-resolved
   * dependencies without going through the providers.
   */
  public static TeamFilterViewModel newInstance(SavedStateHandle savedStateHandle, Store store,
      GetTeams getTeams) {
    return new TeamFilterViewModel(savedStateHandle, store, getTeams);
  }
}
