/*
 * Builds a new ParseClipSubtitleFromFileUseCase on each get call from a coroutine dispatcher and a
 * BaseLogger. Each of the two is fetched from its own provider at call time.
 */
package com.torsano.domain.clips;

import com.torsano.data.platform.BaseLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClipSyncerFactory implements Factory<ParseClipSubtitleFromFileUseCase> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<BaseLogger> platformProvider;

  public ClipSyncerFactory(dagger.internal.Provider<CoroutineDispatcher> dispatcherProvider,
      dagger.internal.Provider<BaseLogger> platformProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public ParseClipSubtitleFromFileUseCase get() {
    // The dispatcher goes first and the logger second, matching the parameter order of the
    // ParseClipSubtitleFromFileUseCase constructor.
    return new ParseClipSubtitleFromFileUseCase(dispatcherProvider.get(), platformProvider.get());
  }
}
