/*
 * Dagger-generated Factory binding for HistorySeasonTeamsViewModel, with empty scope and qualifier
 * metadata annotations, so the binding names neither a scope nor a qualifier.
 */
package com.bradara.android.core.history.presentation.season.teams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySeasonTeamsViewModel_Factory implements Factory<HistorySeasonTeamsViewModel> {
  @Override
  public final HistorySeasonTeamsViewModel get() {
    throw null;
  }
}
