/*
 * Fills the injected fields of a TransferPointSummaryFragment from two providers. injectMembers
 * resolves both providers on every call. It sets the preference manager first, through
 * SystemInsetAwareFragment_MembersInjector, and then sets track through injectTrack.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransferPointSummaryFragment_MembersInjector implements MembersInjector<TransferPointSummaryFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  public TransferPointSummaryFragment_MembersInjector(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<TransferPointSummaryFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider) {
    return new TransferPointSummaryFragment_MembersInjector(prefManagerProvider, trackProvider);
  }

  @Override
  public void injectMembers(TransferPointSummaryFragment instance) {
    // The preference manager is written by SystemInsetAwareFragment's injector, not by this class,
    // so changing how that field is injected means editing that injector.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary.TransferPointSummaryFragment.track")
  public static void injectTrack(TransferPointSummaryFragment instance, Track track) {
    instance.track = track;
  }
}
