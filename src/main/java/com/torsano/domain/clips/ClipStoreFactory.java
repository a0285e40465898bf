/*
 * Constructs a new ClipsRepositoryHolder on every get call, wrapping the ClipsRepository that the
 * held provider returns at that moment.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipStoreFactory implements Factory<ClipsRepositoryHolder> {
  public final Provider<ClipsRepository> portProvider;

  public ClipStoreFactory(Provider<ClipsRepository> portProvider) {
    this.portProvider = portProvider;
  }

  @Override
  public ClipsRepositoryHolder get() {
    return new ClipsRepositoryHolder(portProvider.get());
  }
}
