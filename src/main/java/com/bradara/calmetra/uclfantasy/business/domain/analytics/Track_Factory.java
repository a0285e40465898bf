/*
 * Builds a Track from three dependencies, a Store, an FCStore and an Android Context, each
 * obtained through its own Provider. create captures the providers, get resolves all three and
 * passes them to newInstance, and newInstance calls the Track constructor directly, so callers
 * already holding the objects can skip the providers.
 */
package com.bradara.calmetra.uclfantasy.business.domain.analytics;

import android.content.Context;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Track_Factory implements Factory<Track> {
  private final Provider<Store> storeProvider;

  private final Provider<FCStore> fcStoreProvider;

  private final Provider<Context> contextProvider;

  private Track_Factory(
      Provider<Store> storeProvider,
      Provider<FCStore> fcStoreProvider,
      Provider<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.fcStoreProvider = fcStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Track get() {
    // Java evaluates arguments left to right, so the Store provider runs first, then FCStore, then
    // Context; each call builds a new Track.
    return newInstance(storeProvider.get(), fcStoreProvider.get(), contextProvider.get());
  }

  public static Track_Factory create(
      Provider<Store> storeProvider,
      Provider<FCStore> fcStoreProvider,
      Provider<Context> contextProvider) {
    return new Track_Factory(storeProvider, fcStoreProvider, contextProvider);
  }

  public static Track newInstance(Store store, FCStore fcStore, Context context) {
    return new Track(store, fcStore, context);
  }
}
