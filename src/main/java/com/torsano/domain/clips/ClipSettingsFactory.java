/*
 * Builds a ClipPageSplitter on each get call, handing it the SettingsStore obtained from the
 * stored provider at that moment.
 */
package com.torsano.domain.clips;

import com.torsano.data.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipSettingsFactory implements Factory<ClipPageSplitter> {
  public final Provider<SettingsStore> settingsProvider;

  public ClipSettingsFactory(dagger.internal.Provider<SettingsStore> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ClipPageSplitter get() {
    return new ClipPageSplitter(settingsProvider.get());
  }
}
