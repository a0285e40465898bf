/*
 * Sets the three injected fields of a ComposePointSummaryFragment from Dagger providers. create
 * wraps the providers in an injector. injectMembers then pulls one value from each provider and
 * writes it through the helper that owns that field. As a result, the preference manager and store
 * land in fields declared by superclasses, and only the track field is set by this class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ComposePointSummaryFragment_MembersInjector implements MembersInjector<ComposePointSummaryFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  private ComposePointSummaryFragment_MembersInjector(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<ComposePointSummaryFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    return new ComposePointSummaryFragment_MembersInjector(prefManagerProvider, storeProvider, trackProvider);
  }

  @Override
  public void injectMembers(ComposePointSummaryFragment instance) {
    // Superclass fields are filled first, then this class's own field; each call to injectMembers
    // asks every provider for a value again.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ComposableFragment_MembersInjector.injectStore(instance, storeProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment.track")
  public static void injectTrack(ComposePointSummaryFragment instance, Track track) {
    instance.track = track;
  }
}
