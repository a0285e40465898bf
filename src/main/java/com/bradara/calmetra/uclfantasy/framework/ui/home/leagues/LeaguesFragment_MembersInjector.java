/*
 * Sets LeaguesFragment's injected fields from five providers. injectMembers first fills the
 * prefManager field through SystemInsetAwareFragment_MembersInjector. It then assigns
 * preferenceManager, track, bottomPopupMessage and adViewHelper through the static inject methods,
 * which write the fields directly, so those fields cannot be private. Each provider is queried
 * once per injectMembers call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper;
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
    "cast"
})
public final class LeaguesFragment_MembersInjector implements MembersInjector<LeaguesFragment> {
  // Two providers carry the PreferenceManager type: this one feeds the prefManager field set
  // through SystemInsetAwareFragment_MembersInjector, and the next one feeds preferenceManager.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<BottomPopupMessage> bottomPopupMessageProvider;

  private final Provider<AdViewHelper> adViewHelperProvider;

  public LeaguesFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<AdViewHelper> adViewHelperProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.bottomPopupMessageProvider = bottomPopupMessageProvider;
    this.adViewHelperProvider = adViewHelperProvider;
  }

  // Returns a new injector typed as the MembersInjector interface, so callers do not depend on
  // this concrete class.
  public static MembersInjector<LeaguesFragment> create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<AdViewHelper> adViewHelperProvider) {
    return new LeaguesFragment_MembersInjector(prefManagerProvider, preferenceManagerProvider, trackProvider, bottomPopupMessageProvider, adViewHelperProvider);
  }

  @Override
  public void injectMembers(LeaguesFragment instance) {
    // The field handled by SystemInsetAwareFragment_MembersInjector is set first, then this
    // class's own fields in declaration order. None of these assignments reads another, so the
    // order only matters if a provider has side effects.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectBottomPopupMessage(instance, bottomPopupMessageProvider.get());
    injectAdViewHelper(instance, adViewHelperProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The static methods let
  // callers set a single field without a full injectMembers pass.
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeaguesFragment.preferenceManager")
  public static void injectPreferenceManager(LeaguesFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeaguesFragment.track")
  public static void injectTrack(LeaguesFragment instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeaguesFragment.bottomPopupMessage")
  public static void injectBottomPopupMessage(LeaguesFragment instance,
      BottomPopupMessage bottomPopupMessage) {
    instance.bottomPopupMessage = bottomPopupMessage;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeaguesFragment.adViewHelper")
  public static void injectAdViewHelper(LeaguesFragment instance, AdViewHelper adViewHelper) {
    instance.adViewHelper = adViewHelper;
  }
}
