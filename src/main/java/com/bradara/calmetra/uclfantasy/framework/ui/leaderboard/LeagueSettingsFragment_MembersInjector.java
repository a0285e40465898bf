/*
 * Fills a LeagueSettingsFragment's injected fields from three providers. The preference manager is
 * set through SystemInsetAwareFragment_MembersInjector, and then track and bottomPopupMessage are
 * assigned directly. The providers are kept for the injector's lifetime and queried on every
 * injectMembers call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeagueSettingsFragment_MembersInjector implements MembersInjector<LeagueSettingsFragment> {
  // Its value is written through SystemInsetAwareFragment_MembersInjector.injectPrefManager rather
  // than through a setter in this class.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<BottomPopupMessage> bottomPopupMessageProvider;

  public LeagueSettingsFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Track> trackProvider, Provider<BottomPopupMessage> bottomPopupMessageProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
    this.bottomPopupMessageProvider = bottomPopupMessageProvider;
  }

  public static MembersInjector<LeagueSettingsFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider) {
    return new LeagueSettingsFragment_MembersInjector(prefManagerProvider, trackProvider, bottomPopupMessageProvider);
  }

  @Override
  public void injectMembers(LeagueSettingsFragment instance) {
    // The preference manager is injected first and the fragment's own two fields follow. Whether
    // each get call returns a new or a shared instance depends on how that binding is scoped.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectBottomPopupMessage(instance, bottomPopupMessageProvider.get());
  }

  // The annotation records which field this setter writes. Because the field is assigned directly
  // from this class, track cannot be private.
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LeagueSettingsFragment.track")
  public static void injectTrack(LeagueSettingsFragment instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.leaderboard.LeagueSettingsFragment.bottomPopupMessage")
  public static void injectBottomPopupMessage(LeagueSettingsFragment instance,
      BottomPopupMessage bottomPopupMessage) {
    // The same rule as injectTrack applies: bottomPopupMessage must not be private for this
    // assignment to compile.
    instance.bottomPopupMessage = bottomPopupMessage;
  }
}
