/*
 * Builds Track instances for Dagger. create stores one provider for the Store and one for the
 * Context, and each get asks both providers for a value and passes them, store first, to
 * newInstance. Nothing is cached here, so every get builds a new Track.
 */
package com.bradara.calmetra.quizcore.core.eventtracking;

import android.content.Context;

import com.bradara.calmetra.quizcore.core.business.Store;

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

  private final Provider<Context> contextProvider;

  private Track_Factory(Provider<Store> storeProvider, Provider<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The providers are queried in constructor order, store before context.
   */
  @Override
  public Track get() {
    return newInstance(storeProvider.get(), contextProvider.get());
  }

  public static Track_Factory create(Provider<Store> storeProvider,
      Provider<Context> contextProvider) {
    return new Track_Factory(storeProvider, contextProvider);
  }

  public static Track newInstance(Store store, Context context) {
    return new Track(store, context);
  }
}
