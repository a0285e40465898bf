/*
 * Dagger factory that builds a new SubtitleRepository on every get call, first taking a
 * PreferenceService from the injected provider.
 */
package com.torsano.cliprefactoring.domain.usecase.subtitle;

import com.torsano.data.storage.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubtitleRepositoryFactory implements Factory {
  public final Provider preferenceServiceProvider;

  public SubtitleRepositoryFactory(Provider preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public final Object get() {
    // The provider's value is cast unchecked, so a provider of any other type fails here with a
    // ClassCastException.
    PreferenceService preferenceService = (PreferenceService) preferenceServiceProvider.get();
    return new SubtitleRepository(preferenceService);
  }
}
