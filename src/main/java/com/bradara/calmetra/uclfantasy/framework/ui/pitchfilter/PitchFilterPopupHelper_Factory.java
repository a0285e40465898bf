/*
 * Builds PitchFilterPopupHelper instances for Dagger. Each get() pulls a Track and a Store from
 * the two stored providers and passes them to the constructor through newInstance, so the
 * providers decide whether those values are shared or new.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PitchFilterPopupHelper_Factory implements Factory<PitchFilterPopupHelper> {
  private final Provider<Track> trackProvider;

  private final Provider<Store> storeProvider;

  public PitchFilterPopupHelper_Factory(Provider<Track> trackProvider,
      Provider<Store> storeProvider) {
    this.trackProvider = trackProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PitchFilterPopupHelper get() {
    return newInstance(trackProvider.get(), storeProvider.get());
  }

  public static PitchFilterPopupHelper_Factory create(Provider<Track> trackProvider,
      Provider<Store> storeProvider) {
    return new PitchFilterPopupHelper_Factory(trackProvider, storeProvider);
  }

  /**
   * Calls the constructor directly with ready-made arguments; get() reaches the constructor
   * through this method.
   */
  public static PitchFilterPopupHelper newInstance(Track track, Store store) {
    return new PitchFilterPopupHelper(track, store);
  }
}
