/*
 * Creates a new ClipIndex per get call, handing it the ClipsRepository supplied by the held
 * provider at the moment get runs.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipIndexFactory implements Factory<ClipIndex> {
  public final Provider<ClipsRepository> portProvider;

  public ClipIndexFactory(Provider<ClipsRepository> portProvider) {
    this.portProvider = portProvider;
  }

  @Override
  public ClipIndex get() {
    return new ClipIndex(portProvider.get());
  }
}
