/*
 * Constructs a new ClipSource per get call, passing it the ClipsRepository that the held provider
 * returns when get runs.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipSourceFactory implements Factory<ClipSource> {
  public final Provider<ClipsRepository> portProvider;

  public ClipSourceFactory(Provider<ClipsRepository> portProvider) {
    this.portProvider = portProvider;
  }

  @Override
  public ClipSource get() {
    return new ClipSource(portProvider.get());
  }
}
