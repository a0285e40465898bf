/*
 * Builds FragmentTeamFilterSortPopupHelper objects from a tracker, a store and a fragment. get
 * takes one value from each of the three providers and hands them to newInstance in that order,
 * and newInstance is just the constructor call. The factory caches nothing, so each get yields a
 * new helper built from whatever the providers return at that moment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import androidx.fragment.app.Fragment;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentTeamFilterSortPopupHelper_Factory implements Factory<FragmentTeamFilterSortPopupHelper> {
  private final Provider<Track> trackProvider;

  private final Provider<Store> storeProvider;

  // The helper's fragment comes from the graph, so each helper is bound to the fragment this
  // provider supplies.
  private final Provider<Fragment> fragmentProvider;

  private FragmentTeamFilterSortPopupHelper_Factory(Provider<Track> trackProvider,
      Provider<Store> storeProvider, Provider<Fragment> fragmentProvider) {
    this.trackProvider = trackProvider;
    this.storeProvider = storeProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentTeamFilterSortPopupHelper get() {
    // Providers are queried in argument order: track, then store, then fragment.
    return newInstance(trackProvider.get(), storeProvider.get(), fragmentProvider.get());
  }

  public static FragmentTeamFilterSortPopupHelper_Factory create(Provider<Track> trackProvider,
      Provider<Store> storeProvider, Provider<Fragment> fragmentProvider) {
    return new FragmentTeamFilterSortPopupHelper_Factory(trackProvider, storeProvider, fragmentProvider);
  }

  public static FragmentTeamFilterSortPopupHelper newInstance(Track track, Store store,
      Fragment fragment) {
    // Usable without a factory, for example by a caller that already holds all three objects.
    return new FragmentTeamFilterSortPopupHelper(track, store, fragment);
  }
}
