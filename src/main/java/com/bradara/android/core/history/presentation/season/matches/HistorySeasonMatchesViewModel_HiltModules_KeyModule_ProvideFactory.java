/*
 * Implements Dagger's Factory for Boolean without reading any dependency: each get call returns
 * the shared Boolean.TRUE constant, so every caller receives the very same object.
 */
package com.bradara.android.core.history.presentation.season.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySeasonMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
