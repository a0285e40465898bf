/*
 * Fills the injectable fields of a CreateOrJoinBottomSheetDialogFragment. injectMembers takes a
 * PreferenceManager, a Store and a Track from its providers and writes them into the fragment. The
 * PreferenceManager goes through the base bottom-sheet class's injector, and the other two go
 * through the static setters here. Those setters assign the fields store and track directly, so
 * the fields must stay visible to this package for the assignments to compile.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup;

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
public final class CreateOrJoinBottomSheetDialogFragment_MembersInjector implements MembersInjector<CreateOrJoinBottomSheetDialogFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  public CreateOrJoinBottomSheetDialogFragment_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
  }

  /**
   * Equivalent to the constructor. The result is typed as the MembersInjector interface.
   */
  public static MembersInjector<CreateOrJoinBottomSheetDialogFragment> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    return new CreateOrJoinBottomSheetDialogFragment_MembersInjector(preferenceManagerProvider, storeProvider, trackProvider);
  }

  @Override
  public void injectMembers(CreateOrJoinBottomSheetDialogFragment instance) {
    // The base class's injector sets its own field first, and only then are the fields declared on
    // this fragment assigned.
    BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectStore(instance, storeProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field. The body is a plain
   * assignment with no null check, so a null Store is stored as null.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup.CreateOrJoinBottomSheetDialogFragment.store")
  public static void injectStore(CreateOrJoinBottomSheetDialogFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup.CreateOrJoinBottomSheetDialogFragment.track")
  public static void injectTrack(CreateOrJoinBottomSheetDialogFragment instance, Track track) {
    instance.track = track;
  }
}
