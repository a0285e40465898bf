/*
 * Dagger-generated Factory typed to HistorySeasonsViewModel, carrying scope and qualifier metadata
 * annotations that name no scope or qualifier.
 */
package com.bradara.android.core.history.presentation.hub.seasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySeasonsViewModel_Factory implements Factory<HistorySeasonsViewModel> {
  @Override
  public final HistorySeasonsViewModel get() {
    throw null;
  }
}
