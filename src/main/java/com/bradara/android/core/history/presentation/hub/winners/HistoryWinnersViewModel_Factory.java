/*
 * Dagger-generated Factory typed to HistoryWinnersViewModel, carrying scope and qualifier metadata
 * annotations that name no scope or qualifier.
 */
package com.bradara.android.core.history.presentation.hub.winners;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryWinnersViewModel_Factory implements Factory<HistoryWinnersViewModel> {
  @Override
  public final HistoryWinnersViewModel get() {
    throw null;
  }
}
