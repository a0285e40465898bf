/*
 * Dagger MembersInjector that sets a TutorialFragment's five injectable fields from their
 * providers. create() stores the providers. injectMembers() calls get() on each once and hands the
 * value to a static setter. prefManager goes through SystemInsetAwareFragment_MembersInjector, and
 * the other four are written straight into package-visible fields.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  /**
   * This provider and preferenceManagerProvider are both typed PreferenceManager but fill separate
   * fields, so their order in the constructor matters.
   */
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<BottomPopupMessage> bottomPopupMessageProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<Store> storeProvider;

  /**
   * Reached only through create(). The order is prefManager, bottomPopupMessage,
   * preferenceManager, track, store, and mixing up the two PreferenceManager providers would still
   * compile.
   */
  private TutorialFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.bottomPopupMessageProvider = bottomPopupMessageProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<Store> storeProvider) {
    return new TutorialFragment_MembersInjector(prefManagerProvider, bottomPopupMessageProvider, preferenceManagerProvider, trackProvider, storeProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // Each get() runs once per call, and unscoped bindings give new objects on every injection.
    // The inherited field is set first.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectBottomPopupMessage(instance, bottomPopupMessageProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectStore(instance, storeProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment.bottomPopupMessage")
  public static void injectBottomPopupMessage(TutorialFragment instance,
      BottomPopupMessage bottomPopupMessage) {
    // Stores the value as given, with no null check.
    instance.bottomPopupMessage = bottomPopupMessage;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment.preferenceManager")
  public static void injectPreferenceManager(TutorialFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment.track")
  public static void injectTrack(TutorialFragment instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment.store")
  public static void injectStore(TutorialFragment instance, Store store) {
    // store is the last field written, so the fragment should not read it before injectMembers
    // returns.
    instance.store = store;
  }
}
