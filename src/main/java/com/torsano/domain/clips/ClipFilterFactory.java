/*
 * Builds a fresh ClipFilter on each get call from the ClipsRepository that the held provider
 * returns at the time of the call.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipFilterFactory implements Factory<ClipFilter> {
  public final Provider<ClipsRepository> portProvider;

  public ClipFilterFactory(Provider<ClipsRepository> portProvider) {
    this.portProvider = portProvider;
  }

  @Override
  public ClipFilter get() {
    return new ClipFilter(portProvider.get());
  }
}
