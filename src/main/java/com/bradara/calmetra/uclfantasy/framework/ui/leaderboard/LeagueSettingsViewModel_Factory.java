/*
 * Builds LeagueSettingsViewModel instances from nine dependency providers. Building the factory
 * only stores the providers and resolves nothing. Each get call pulls one value from every
 * provider and passes them to newInstance, which calls the view model constructor, so each get
 * yields a new view model. create and the public constructor are interchangeable ways to build the
 * factory.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeleteLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetLeagueSettingMembers;
import com.bradara.calmetra.uclfantasy.business.interactor.league.LeaveLeague;
import com.bradara.calmetra.uclfantasy.business.interactor.league.SuspendUser;
import com.bradara.calmetra.uclfantasy.business.interactor.league.UnSuspendUser;
import com.bradara.calmetra.uclfantasy.business.interactor.league.UpdateLeagueName;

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
public final class LeagueSettingsViewModel_Factory implements Factory<LeagueSettingsViewModel> {
  // The fields hold providers, not values, so each dependency is looked up again on every get call
  // rather than once when the factory is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GetLeagueSettingMembers> getLeagueSettingMembersProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UpdateLeagueName> updateLeagueNameProvider;

  private final Provider<SuspendUser> suspendUserProvider;

  private final Provider<UnSuspendUser> unSuspendUserProvider;

  private final Provider<DeleteLeague> deleteLeagueProvider;

  private final Provider<LeaveLeague> leaveLeagueProvider;

  // No null checks are made here. A null provider only fails, with a NullPointerException, when
  // get calls it.
  public LeagueSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store> storeProvider,
      Provider<GetLeagueSettingMembers> getLeagueSettingMembersProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UpdateLeagueName> updateLeagueNameProvider,
      Provider<SuspendUser> suspendUserProvider, Provider<UnSuspendUser> unSuspendUserProvider,
      Provider<DeleteLeague> deleteLeagueProvider, Provider<LeaveLeague> leaveLeagueProvider) {
    // Plain assignment: this factory keeps the providers it is given for its whole lifetime.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.getLeagueSettingMembersProvider = getLeagueSettingMembersProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.updateLeagueNameProvider = updateLeagueNameProvider;
    this.suspendUserProvider = suspendUserProvider;
    this.unSuspendUserProvider = unSuspendUserProvider;
    this.deleteLeagueProvider = deleteLeagueProvider;
    this.leaveLeagueProvider = leaveLeagueProvider;
  }

  @Override
  public LeagueSettingsViewModel get() {
    // Arguments are taken in constructor order. If any provider throws, no view model is built and
    // the exception reaches the caller of get.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), getLeagueSettingMembersProvider.get(), preferenceManagerProvider.get(), updateLeagueNameProvider.get(), suspendUserProvider.get(), unSuspendUserProvider.get(), deleteLeagueProvider.get(), leaveLeagueProvider.get());
  }

  // Static wrapper around the constructor. It returns the same factory that calling new with the
  // same arguments would.
  public static LeagueSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store> storeProvider,
      Provider<GetLeagueSettingMembers> getLeagueSettingMembersProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UpdateLeagueName> updateLeagueNameProvider,
      Provider<SuspendUser> suspendUserProvider, Provider<UnSuspendUser> unSuspendUserProvider,
      Provider<DeleteLeague> deleteLeagueProvider, Provider<LeaveLeague> leaveLeagueProvider) {
    return new LeagueSettingsViewModel_Factory(savedStateHandleProvider, storeProvider, getLeagueSettingMembersProvider, preferenceManagerProvider, updateLeagueNameProvider, suspendUserProvider, unSuspendUserProvider, deleteLeagueProvider, leaveLeagueProvider);
  }

  // Builds a view model directly from ready values, with no providers involved. All nine parameter
  // types differ, so an order that does not match the LeagueSettingsViewModel constructor fails to
  // compile rather than silently swapping arguments.
  public static LeagueSettingsViewModel newInstance(SavedStateHandle savedStateHandle, Store store,
      GetLeagueSettingMembers getLeagueSettingMembers, PreferenceManager preferenceManager,
      UpdateLeagueName updateLeagueName, SuspendUser suspendUser, UnSuspendUser unSuspendUser,
      DeleteLeague deleteLeague, LeaveLeague leaveLeague) {
    return new LeagueSettingsViewModel(savedStateHandle, store, getLeagueSettingMembers, preferenceManager, updateLeagueName, suspendUser, unSuspendUser, deleteLeague, leaveLeague);
  }
}
