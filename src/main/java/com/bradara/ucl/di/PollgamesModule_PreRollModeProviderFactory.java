/*
 * Dagger factory for IPollgamesPreferencesProvider that forwards each get() to
 * preRollModeProvider() on the PollgamesModule singleton instance.
 */
package com.bradara.ucl.di;

import com.bradara.feature.pollgames.api.di.IPollgamesPreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollgamesModule_PreRollModeProviderFactory implements Factory<IPollgamesPreferencesProvider> {
  @Override
  public final IPollgamesPreferencesProvider get() {
    // Nothing is cached here; every request calls the module method again.
    return PollgamesModule.INSTANCE.preRollModeProvider();
  }

  public static final class InstanceHolder {
  }
}
