/*
 * Fills the dependency fields of a TeamFilterBottomSheetDialog from five providers. injectMembers
 * takes one value from each provider per call, in a fixed order. The preference manager goes
 * first, through the base class's injector, then track, the filter helper, the sort helper and the
 * store. The two helper fields share a type but have separate providers. Each static inject method
 * assigns exactly one field and can be called alone.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamFilterBottomSheetDialog_MembersInjector implements MembersInjector<TeamFilterBottomSheetDialog> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  // Same type as sortPopupHelperProvider. Each is called once per injection, so the two fields
  // receive separate provider results. Whether those are distinct objects depends on the
  // providers.
  private final Provider<FragmentTeamFilterSortPopupHelper> filterPopupHelperProvider;

  private final Provider<FragmentTeamFilterSortPopupHelper> sortPopupHelperProvider;

  private final Provider<Store> storeProvider;

  // Private; construction goes through create.
  private TeamFilterBottomSheetDialog_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<FragmentTeamFilterSortPopupHelper> filterPopupHelperProvider,
      Provider<FragmentTeamFilterSortPopupHelper> sortPopupHelperProvider,
      Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.filterPopupHelperProvider = filterPopupHelperProvider;
    this.sortPopupHelperProvider = sortPopupHelperProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<TeamFilterBottomSheetDialog> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<FragmentTeamFilterSortPopupHelper> filterPopupHelperProvider,
      Provider<FragmentTeamFilterSortPopupHelper> sortPopupHelperProvider,
      Provider<Store> storeProvider) {
    // Arguments pass through in the same order as the constructor parameters, so swapping the two
    // helper providers here would swap the fields they fill.
    return new TeamFilterBottomSheetDialog_MembersInjector(preferenceManagerProvider, trackProvider, filterPopupHelperProvider, sortPopupHelperProvider, storeProvider);
  }

  @Override
  public void injectMembers(TeamFilterBottomSheetDialog instance) {
    // The base class's preference manager is set first, and then the subclass fields in
    // declaration order.
    BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectFilterPopupHelper(instance, filterPopupHelperProvider.get());
    injectSortPopupHelper(instance, sortPopupHelperProvider.get());
    injectStore(instance, storeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog.track")
  public static void injectTrack(TeamFilterBottomSheetDialog instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog.filterPopupHelper")
  public static void injectFilterPopupHelper(TeamFilterBottomSheetDialog instance,
      FragmentTeamFilterSortPopupHelper filterPopupHelper) {
    // A plain assignment that overwrites any helper already set. It needs filterPopupHelper to be
    // visible from this package.
    instance.filterPopupHelper = filterPopupHelper;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog.sortPopupHelper")
  public static void injectSortPopupHelper(TeamFilterBottomSheetDialog instance,
      FragmentTeamFilterSortPopupHelper sortPopupHelper) {
    // Like injectFilterPopupHelper, but for the sort helper field.
    instance.sortPopupHelper = sortPopupHelper;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog.store")
  public static void injectStore(TeamFilterBottomSheetDialog instance, Store store) {
    // A direct write of store. It replaces whatever value the field held before.
    instance.store = store;
  }
}
