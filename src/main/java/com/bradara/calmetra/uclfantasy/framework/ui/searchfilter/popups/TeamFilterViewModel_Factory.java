/*
 * Builds TeamFilterViewModel from a SavedStateHandle, the GetTeams interactor and the Store. get
 * resolves all three providers on every call and passes them to newInstance, so each call yields a
 * new ViewModel. create only bundles the providers for the component.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamFilterViewModel_Factory implements Factory<TeamFilterViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTeams> getTeamProvider;

  private final Provider<Store> storeProvider;

  public TeamFilterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTeams> getTeamProvider, Provider<Store> storeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTeamProvider = getTeamProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public TeamFilterViewModel get() {
    // The provider order must match the TeamFilterViewModel constructor order: handle, then
    // getTeam, then store.
    return newInstance(savedStateHandleProvider.get(), getTeamProvider.get(), storeProvider.get());
  }

  public static TeamFilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetTeams> getTeamProvider,
      Provider<Store> storeProvider) {
    return new TeamFilterViewModel_Factory(savedStateHandleProvider, getTeamProvider, storeProvider);
  }

  // Static so callers that already hold the three values can build the ViewModel without
  // providers.
  public static TeamFilterViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTeams getTeam, Store store) {
    return new TeamFilterViewModel(savedStateHandle, getTeam, store);
  }
}
