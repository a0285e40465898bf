/*
 * Dagger factory for IDrawPreferencesProvider that forwards each get() to preRollModeProvider() on
 * the DrawModule singleton instance.
 */
package com.bradara.ucl.di;

import com.bradara.feature.draw.IDrawPreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrawModule_PreRollModeProviderFactory implements Factory<IDrawPreferencesProvider> {
  @Override
  public final IDrawPreferencesProvider get() {
    // Nothing is cached here; every request calls the module method again.
    return DrawModule.INSTANCE.preRollModeProvider();
  }

  public static final class InstanceHolder {
  }
}
