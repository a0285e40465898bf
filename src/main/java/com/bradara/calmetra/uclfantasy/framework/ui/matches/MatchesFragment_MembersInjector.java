/*
 * Fills the injectable fields of an existing MatchesFragment. injectMembers first sets the fields
 * declared by SystemInsetAwareFragment and ComposableFragment through their own injectors. It then
 * sets this class's preferenceManager and track fields, reading each value from its provider at
 * that moment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchesFragment_MembersInjector implements MembersInjector<MatchesFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  // This is separate from prefManagerProvider even though the type is the same. That one feeds the
  // superclass field, and this one feeds MatchesFragment.preferenceManager. Whether both yield one
  // object depends on the providers.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private MatchesFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<MatchesFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
    return new MatchesFragment_MembersInjector(prefManagerProvider, storeProvider, preferenceManagerProvider, trackProvider);
  }

  @Override
  public void injectMembers(MatchesFragment instance) {
    // Inherited fields are set before this class's own, so by the time preferenceManager and track
    // are assigned, every base-class field already holds a value.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ComposableFragment_MembersInjector.injectStore(instance, storeProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesFragment.preferenceManager")
  public static void injectPreferenceManager(MatchesFragment instance,
      PreferenceManager preferenceManager) {
    // Direct assignment needs the field to be visible from this package; making it private would
    // break this setter.
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesFragment.track")
  public static void injectTrack(MatchesFragment instance, Track track) {
    instance.track = track;
  }
}
