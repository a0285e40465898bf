/*
 * Dagger-generated Factory binding for HistorySeasonOverviewViewModel, with empty scope and
 * qualifier metadata annotations, so the binding names neither a scope nor a qualifier.
 */
package com.bradara.android.core.history.presentation.season.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySeasonOverviewViewModel_Factory implements Factory<HistorySeasonOverviewViewModel> {
  @Override
  public final HistorySeasonOverviewViewModel get() {
    throw null;
  }
}
