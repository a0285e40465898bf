/*
 * Sets the injected fields of an OnBoardingFragment from four providers. injectMembers takes one
 * value from each provider per call and writes them in a fixed order. It starts with the
 * prefManager field, set through SystemInsetAwareFragment_MembersInjector, then fills the three
 * fields OnBoardingFragment declares itself. The static setters assign fields directly, so those
 * fields cannot be private.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.onboarding;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage;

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
public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  // Serves the field set by SystemInsetAwareFragment_MembersInjector. preferenceManagerProvider
  // has the same type but fills OnBoardingFragment.preferenceManager.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<BottomPopupMessage> bottomPopupMessageProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  public OnBoardingFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.bottomPopupMessageProvider = bottomPopupMessageProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
  }

  // Argument order matters here because two parameters share the PreferenceManager type, and
  // swapping them would still compile.
  public static MembersInjector<OnBoardingFragment> create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
    return new OnBoardingFragment_MembersInjector(prefManagerProvider, bottomPopupMessageProvider, preferenceManagerProvider, trackProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    // The prefManager field is filled first, before the fields OnBoardingFragment declares itself.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectBottomPopupMessage(instance, bottomPopupMessageProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  // Static so that a value can be written into this field without going through a provider, the
  // same way injectMembers sets prefManager through another injector's helper.
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.onboarding.OnBoardingFragment.bottomPopupMessage")
  public static void injectBottomPopupMessage(OnBoardingFragment instance,
      BottomPopupMessage bottomPopupMessage) {
    instance.bottomPopupMessage = bottomPopupMessage;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.onboarding.OnBoardingFragment.preferenceManager")
  public static void injectPreferenceManager(OnBoardingFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.onboarding.OnBoardingFragment.track")
  public static void injectTrack(OnBoardingFragment instance, Track track) {
    instance.track = track;
  }
}
