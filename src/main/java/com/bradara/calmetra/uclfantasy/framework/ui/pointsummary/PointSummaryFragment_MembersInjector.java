/*
 * Fills the injected fields of a PointSummaryFragment. injectMembers fetches a PreferenceManager
 * and a Track from its providers and writes them into the instance. The first goes through
 * SystemInsetAwareFragment_MembersInjector's setter, the second through injectTrack. Each call
 * asks the providers again.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PointSummaryFragment_MembersInjector implements MembersInjector<PointSummaryFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  public PointSummaryFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<PointSummaryFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider) {
    return new PointSummaryFragment_MembersInjector(prefManagerProvider, trackProvider);
  }

  @Override
  public void injectMembers(PointSummaryFragment instance) {
    // prefManager is set before track, through the setter that
    // SystemInsetAwareFragment_MembersInjector exposes.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  /**
   * Assigns the field directly, so track cannot be private. The annotation names the field this
   * setter writes.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryFragment.track")
  public static void injectTrack(PointSummaryFragment instance, Track track) {
    instance.track = track;
  }
}
