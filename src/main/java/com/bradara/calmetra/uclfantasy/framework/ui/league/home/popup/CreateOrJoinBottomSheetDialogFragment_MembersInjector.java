/*
 * Fills the injectable fields of a CreateOrJoinBottomSheetDialogFragment from three Dagger
 * providers. create stores the providers in a new injector. Each injectMembers call then takes one
 * value from every provider. The preference manager goes through the base bottom-sheet injector,
 * while store and track are set directly by this class's static helpers, which can also be called
 * on their own to set a single field.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup;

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
public final class CreateOrJoinBottomSheetDialogFragment_MembersInjector implements MembersInjector<CreateOrJoinBottomSheetDialogFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  /**
   * Private, so instances come only from create.
   */
  private CreateOrJoinBottomSheetDialogFragment_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<CreateOrJoinBottomSheetDialogFragment> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    return new CreateOrJoinBottomSheetDialogFragment_MembersInjector(preferenceManagerProvider, storeProvider, trackProvider);
  }

  @Override
  public void injectMembers(CreateOrJoinBottomSheetDialogFragment instance) {
    // The preference manager field is declared on the base bottom-sheet class, so its setter lives
    // in that class's injector. The base-class field is filled before this class's own store and
    // track fields.
    BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectStore(instance, storeProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  /**
   * The setter writes the field directly, so store must stay visible from this package. The
   * annotation names that exact field.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup.CreateOrJoinBottomSheetDialogFragment.store")
  public static void injectStore(CreateOrJoinBottomSheetDialogFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup.CreateOrJoinBottomSheetDialogFragment.track")
  public static void injectTrack(CreateOrJoinBottomSheetDialogFragment instance, Track track) {
    instance.track = track;
  }
}
