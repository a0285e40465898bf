/*
 * Builds a fresh ClipCounter on each get call, passing it the ClipsRepository obtained from the
 * held provider when get runs.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipCounterFactory implements Factory<ClipCounter> {
  public final Provider<ClipsRepository> portProvider;

  public ClipCounterFactory(Provider<ClipsRepository> portProvider) {
    this.portProvider = portProvider;
  }

  @Override
  public ClipCounter get() {
    return new ClipCounter(portProvider.get());
  }
}
