/*
 * Dagger factory that builds a new DebugOverlayController on every get() call, handing it the
 * PreferenceService taken from the injected provider at that moment.
 */
package com.torsano.ui.debugtools;

import com.torsano.data.storage.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugToolsFactory implements Factory {
  public final Provider<PreferenceService> storageProvider;

  public DebugToolsFactory(Provider<PreferenceService> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get() {
    return new DebugOverlayController(storageProvider.get());
  }

}
