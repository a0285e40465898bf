/*
 * Fills the injected fields of SkillBottomSheetDialog from three providers: the preference manager
 * declared on BaseVBBottomSheetDialogFragment, then track and store declared on the dialog itself.
 * The component builds one injector through create and calls injectMembers for each dialog. Each
 * call pulls values from the providers, so whether dialogs share them depends on how those
 * providers are scoped.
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
public final class SkillBottomSheetDialog_MembersInjector implements MembersInjector<SkillBottomSheetDialog> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<Store> storeProvider;

  public SkillBottomSheetDialog_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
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
    // The inherited field is set first, through the base class's own injector.
    BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectStore(instance, storeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.SkillBottomSheetDialog.track")
  public static void injectTrack(SkillBottomSheetDialog instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.SkillBottomSheetDialog.store")
  public static void injectStore(SkillBottomSheetDialog instance, Store store) {
    instance.store = store;
  }
}
