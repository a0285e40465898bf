/*
 * Builds a new PlaybackCoo on each get call from two providers, one yielding an AudioCache and the
 * other an AudioFileStore.
 */
package com.torsano.domain.audio;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioPlayerFactory implements Factory<PlaybackCoo> {
  public final Provider<AudioCache> audioSourceProvider;

  public final Provider<AudioFileStore> audioStreamProvider;

  public AudioPlayerFactory(Provider<AudioCache> audioSourceProvider,
      Provider<AudioFileStore> audioStreamProvider) {
    this.audioSourceProvider = audioSourceProvider;
    this.audioStreamProvider = audioStreamProvider;
  }

  @Override
  public PlaybackCoo get() {
    // The AudioCache goes in as the first argument and the AudioFileStore as the second, matching
    // the PlaybackCoo constructor's order.
    return new PlaybackCoo(audioSourceProvider.get(), audioStreamProvider.get());
  }
}
