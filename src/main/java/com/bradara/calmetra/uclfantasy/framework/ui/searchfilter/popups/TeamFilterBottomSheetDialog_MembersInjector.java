/*
 * Sets the injected fields of TeamFilterBottomSheetDialog from three providers: the preference
 * manager that belongs to BaseVBBottomSheetDialogFragment, plus the track and store fields on the
 * dialog. create is called once with the component's providers, and injectMembers runs per dialog
 * instance. Each run asks every provider for a value, so sharing across dialogs follows the
 * providers' scoping.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamFilterBottomSheetDialog_MembersInjector implements MembersInjector<TeamFilterBottomSheetDialog> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<Store> storeProvider;

  public TeamFilterBottomSheetDialog_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<TeamFilterBottomSheetDialog> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider) {
    return new TeamFilterBottomSheetDialog_MembersInjector(preferenceManagerProvider, trackProvider, storeProvider);
  }

  @Override
  public void injectMembers(TeamFilterBottomSheetDialog instance) {
    // The base class's injector sets the inherited field before the subclass fields are filled.
    BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectStore(instance, storeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TeamFilterBottomSheetDialog.track")
  public static void injectTrack(TeamFilterBottomSheetDialog instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.TeamFilterBottomSheetDialog.store")
  public static void injectStore(TeamFilterBottomSheetDialog instance, Store store) {
    instance.store = store;
  }
}
