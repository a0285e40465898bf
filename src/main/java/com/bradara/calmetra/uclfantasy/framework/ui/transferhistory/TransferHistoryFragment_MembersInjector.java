/*
 * Fills TransferHistoryFragment's injected fields. create stores providers for the preference
 * manager, store and tracker. injectMembers then pulls one value from each provider and writes it:
 * the first two go through the superclass injectors for SystemInsetAwareFragment and
 * ComposableFragment, and the last goes through this class's own injectTrack. Each injectMembers
 * call reads the providers again, so injecting the same fragment twice may replace its fields with
 * new values, depending on the bindings' scopes.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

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
public final class TransferHistoryFragment_MembersInjector implements MembersInjector<TransferHistoryFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  private TransferHistoryFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Store> storeProvider, Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<TransferHistoryFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    return new TransferHistoryFragment_MembersInjector(prefManagerProvider, storeProvider, trackProvider);
  }

  @Override
  public void injectMembers(TransferHistoryFragment instance) {
    // Fields declared higher in the fragment's class chain are set first, then track.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ComposableFragment_MembersInjector.injectStore(instance, storeProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.TransferHistoryFragment.track")
  public static void injectTrack(TransferHistoryFragment instance, Track track) {
    instance.track = track;
  }
}
