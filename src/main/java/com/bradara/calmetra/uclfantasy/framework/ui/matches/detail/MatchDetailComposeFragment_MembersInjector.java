/*
 * Fills the injected fields of a MatchDetailComposeFragment from three providers. injectMembers
 * resolves each provider once per call and hands the values to the injectors along the class
 * chain. The preference manager goes through SystemInsetAwareFragment's injector, the store
 * through ComposableFragment's, and track through this class's own injectTrack.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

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

@DaggerGenerated
@QualifierMetadata
public final class MatchDetailComposeFragment_MembersInjector implements MembersInjector<MatchDetailComposeFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  private MatchDetailComposeFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Store> storeProvider, Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<MatchDetailComposeFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    return new MatchDetailComposeFragment_MembersInjector(prefManagerProvider, storeProvider, trackProvider);
  }

  @Override
  public void injectMembers(MatchDetailComposeFragment instance) {
    // Superclass fields are set first, then the fragment's own track field. Whether each get
    // returns a new or a shared object depends on its provider.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ComposableFragment_MembersInjector.injectStore(instance, storeProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment.track")
  public static void injectTrack(MatchDetailComposeFragment instance, Track track) {
    instance.track = track;
  }
}
