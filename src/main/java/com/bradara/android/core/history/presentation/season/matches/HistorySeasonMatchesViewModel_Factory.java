/*
 * Implements Dagger's Factory interface with HistorySeasonMatchesViewModel as its type argument,
 * carrying DaggerGenerated plus scope and qualifier metadata annotations that hold no values.
 */
package com.bradara.android.core.history.presentation.season.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySeasonMatchesViewModel_Factory implements Factory<HistorySeasonMatchesViewModel> {
  @Override
  public HistorySeasonMatchesViewModel get() {
    throw null;
  }
}
