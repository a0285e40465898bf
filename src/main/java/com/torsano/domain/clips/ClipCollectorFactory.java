/*
 * Constructs a new ClipCollector each time get is called, giving it the ClipsRepository that the
 * stored provider returns at that point.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipCollectorFactory implements Factory<ClipCollector> {
  public final Provider<ClipsRepository> portProvider;

  public ClipCollectorFactory(Provider<ClipsRepository> portProvider) {
    this.portProvider = portProvider;
  }

  @Override
  public ClipCollector get() {
    return new ClipCollector(portProvider.get());
  }
}
