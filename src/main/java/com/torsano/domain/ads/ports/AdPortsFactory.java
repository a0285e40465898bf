/*
 * Supplies a new AdContextProvider on each get call, built from the BaseLogger that the held
 * provider returns, for the dependency injection graph.
 */
package com.torsano.domain.ads.ports;

import com.torsano.data.platform.BaseLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdPortsFactory implements Factory<AdContextProvider> {
  public final Provider<BaseLogger> platformProvider;

  public AdPortsFactory(Provider<BaseLogger> platformProvider) {
    this.platformProvider = platformProvider;
  }

  @Override
  public AdContextProvider get() {
    return new AdContextProvider(platformProvider.get());
  }
}
