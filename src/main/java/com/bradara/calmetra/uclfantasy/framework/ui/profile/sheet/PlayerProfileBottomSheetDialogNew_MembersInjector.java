/*
 * Fills the player profile dialog's injected fields from four providers. injectMembers first sets
 * the base sheet's preference manager through that class's injector. It then sets the track, store
 * and ad view helper fields on the dialog itself. The static inject methods each make one
 * assignment and can also be called on their own.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper;
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlayerProfileBottomSheetDialogNew_MembersInjector implements MembersInjector<PlayerProfileBottomSheetDialogNew> {
  /**
   * Each provider is read again on every injectMembers call, so two dialogs may receive separate
   * instances unless the provider shares one.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<Store> storeProvider;

  private final Provider<AdViewHelper> adViewHelperProvider;

  /**
   * Private, so callers obtain instances through create, which builds a new injector each time.
   */
  private PlayerProfileBottomSheetDialogNew_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider, Provider<AdViewHelper> adViewHelperProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.storeProvider = storeProvider;
    this.adViewHelperProvider = adViewHelperProvider;
  }

  public static MembersInjector<PlayerProfileBottomSheetDialogNew> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider, Provider<AdViewHelper> adViewHelperProvider) {
    return new PlayerProfileBottomSheetDialogNew_MembersInjector(preferenceManagerProvider, trackProvider, storeProvider, adViewHelperProvider);
  }

  @Override
  public void injectMembers(PlayerProfileBottomSheetDialogNew instance) {
    // The preference manager is a field of the base sheet and is set through that class's
    // injector. The other three are fields declared on this dialog.
    BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectStore(instance, storeProvider.get());
    injectAdViewHelper(instance, adViewHelperProvider.get());
  }

  /**
   * Writes the field directly, so track must be visible from this package; a null argument is
   * stored unchanged.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew.track")
  public static void injectTrack(PlayerProfileBottomSheetDialogNew instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew.store")
  public static void injectStore(PlayerProfileBottomSheetDialogNew instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew.adViewHelper")
  public static void injectAdViewHelper(PlayerProfileBottomSheetDialogNew instance,
      AdViewHelper adViewHelper) {
    // Uses the same direct write as injectTrack and injectStore, so adViewHelper must also be
    // visible from this package.
    instance.adViewHelper = adViewHelper;
  }
}
