/*
 * Builds a new RemoveClipUseCase on each get call from the ClipsRepository that the held provider
 * supplies at the moment get runs.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipSelectorFactory implements Factory<RemoveClipUseCase> {
  public final Provider<ClipsRepository> portProvider;

  public ClipSelectorFactory(Provider<ClipsRepository> portProvider) {
    this.portProvider = portProvider;
  }

  @Override
  public RemoveClipUseCase get() {
    return new RemoveClipUseCase(portProvider.get());
  }
}
