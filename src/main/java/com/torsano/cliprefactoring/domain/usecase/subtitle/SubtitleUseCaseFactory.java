/*
 * Dagger factory that builds a new SubtitleGlobalEnabledUseCase on every get call from whatever
 * PreferenceService the provider returns at that moment.
 */
package com.torsano.cliprefactoring.domain.usecase.subtitle;

import com.torsano.data.storage.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubtitleUseCaseFactory implements Factory {
  public final Provider preferenceServiceProvider;

  public SubtitleUseCaseFactory(Provider preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public final Object get() {
    // Unchecked cast: a provider that yields another type throws a ClassCastException before
    // construction.
    PreferenceService preferenceService = (PreferenceService) preferenceServiceProvider.get();
    return new SubtitleGlobalEnabledUseCase(preferenceService);
  }
}
