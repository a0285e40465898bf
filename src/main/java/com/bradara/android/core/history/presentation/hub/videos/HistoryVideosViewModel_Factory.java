/*
 * Dagger-generated Factory typed to HistoryVideosViewModel, with scope and qualifier metadata
 * annotations that name no scope or qualifier.
 */
package com.bradara.android.core.history.presentation.hub.videos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryVideosViewModel_Factory implements Factory<HistoryVideosViewModel> {
  @Override
  public final HistoryVideosViewModel get() {
    throw null;
  }
}
