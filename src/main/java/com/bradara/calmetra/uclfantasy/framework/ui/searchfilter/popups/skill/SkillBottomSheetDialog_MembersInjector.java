/*
 * Fills the dependency fields of a SkillBottomSheetDialog from three providers. Each injectMembers
 * call takes one fresh value from every provider, in a fixed order. The preference manager goes in
 * first, through the base class's injector, then track, then store. Each static inject method
 * writes exactly one field and can also be called on its own.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill;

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
public final class SkillBottomSheetDialog_MembersInjector implements MembersInjector<SkillBottomSheetDialog> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<Store> storeProvider;

  // Private; instances are made only through create.
  private SkillBottomSheetDialog_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Track> trackProvider, Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<SkillBottomSheetDialog> create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider) {
    return new SkillBottomSheetDialog_MembersInjector(preferenceManagerProvider, trackProvider, storeProvider);
  }

  @Override
  public void injectMembers(SkillBottomSheetDialog instance) {
    // The base class's field is filled before the dialog's own fields, so the inherited preference
    // manager is set before track or store.
    BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectStore(instance, storeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillBottomSheetDialog.track")
  public static void injectTrack(SkillBottomSheetDialog instance, Track track) {
    // A direct field write, so track must be visible from this package.
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillBottomSheetDialog.store")
  public static void injectStore(SkillBottomSheetDialog instance, Store store) {
    // Like injectTrack, a plain assignment that replaces any store already set.
    instance.store = store;
  }
}
