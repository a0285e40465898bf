/*
 * Sets the three injected fields of LeagueMDStatsPlayerFragment from Dagger providers.
 * injectMembers pulls one value from each provider. It writes preferences and store through the
 * injectors of the fragment's parent classes, then sets track here. create is the only way to
 * build an instance, since the constructor is private.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose;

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
public final class LeagueMDStatsPlayerFragment_MembersInjector implements MembersInjector<LeagueMDStatsPlayerFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  private LeagueMDStatsPlayerFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Store> storeProvider, Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
  }

  @Override
  public void injectMembers(LeagueMDStatsPlayerFragment instance) {
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ComposableFragment_MembersInjector.injectStore(instance, storeProvider.get());
    // track belongs to this fragment class itself, so the local static setter writes it, not a
    // parent-class injector.
    injectTrack(instance, trackProvider.get());
  }

  /**
   * Takes the providers without reading them. Values are fetched only when injectMembers runs.
   */
  public static MembersInjector<LeagueMDStatsPlayerFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    return new LeagueMDStatsPlayerFragment_MembersInjector(prefManagerProvider, storeProvider, trackProvider);
  }

  /**
   * The annotation records the fully qualified field this setter writes.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsPlayerFragment.track")
  public static void injectTrack(LeagueMDStatsPlayerFragment instance, Track track) {
    // Assigns directly, so the field must be visible from this package. The value is stored
    // exactly as given, with no check.
    instance.track = track;
  }
}
