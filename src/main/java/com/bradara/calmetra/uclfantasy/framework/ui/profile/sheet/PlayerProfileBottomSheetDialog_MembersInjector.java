/*
 * Fills the injectable fields of a PlayerProfileBottomSheetDialog from two providers.
 * injectMembers sets the inherited preference manager through the base fragment's helper, then
 * sets the dialog's own track field. It asks each provider for a value on every call and does not
 * cache anything.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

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
public final class PlayerProfileBottomSheetDialog_MembersInjector implements MembersInjector<PlayerProfileBottomSheetDialog> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  public PlayerProfileBottomSheetDialog_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<PlayerProfileBottomSheetDialog> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
    return new PlayerProfileBottomSheetDialog_MembersInjector(preferenceManagerProvider, trackProvider);
  }

  @Override
  public void injectMembers(PlayerProfileBottomSheetDialog instance) {
    // The inherited field is set through the base class helper, so subclass injectors share one
    // way of setting it, and base fields are filled before this class's own field.
    BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  @InjectedFieldSignature(
      "com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialog.track"
  )
  public static void injectTrack(PlayerProfileBottomSheetDialog instance, Track track) {
    // This is a plain field write, so track cannot be private in PlayerProfileBottomSheetDialog;
    // the annotation names the exact field being set.
    instance.track = track;
  }
}
