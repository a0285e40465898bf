/*
 * Builds a LoadClipSubtitlesUseCase from a ClipsRepository provider and a ClipSyncerFactory.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.ports.ClipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipUseCaseFactory implements Factory<LoadClipSubtitlesUseCase> {
  public final Provider<ClipsRepository> portProvider;

  public final ClipSyncerFactory syncerProvider;

  public ClipUseCaseFactory(Provider<ClipsRepository> portProvider,
      ClipSyncerFactory syncerProvider) {
    this.portProvider = portProvider;
    this.syncerProvider = syncerProvider;
  }

  @Override
  public LoadClipSubtitlesUseCase get() {
    // syncerProvider.get() runs the ClipSyncerFactory on every call, so each
    // LoadClipSubtitlesUseCase receives its own newly built ParseClipSubtitleFromFileUseCase.
    return new LoadClipSubtitlesUseCase(portProvider.get(), syncerProvider.get());
  }
}
