/*
 * Creates a new ClipLoader per get call, handing it the ClipsRepository that the held provider
 * yields when get is invoked.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipLoaderFactory implements Factory<ClipLoader> {
  public final Provider<ClipsRepository> portProvider;

  public ClipLoaderFactory(Provider<ClipsRepository> portProvider) {
    this.portProvider = portProvider;
  }

  @Override
  public ClipLoader get() {
    return new ClipLoader(portProvider.get());
  }
}
