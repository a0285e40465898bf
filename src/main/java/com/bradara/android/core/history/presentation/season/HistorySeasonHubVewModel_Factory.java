/*
 * Implements Dagger's Factory interface with HistorySeasonHubVewModel as its type argument,
 * carrying DaggerGenerated plus scope and qualifier metadata annotations that hold no values.
 */
package com.bradara.android.core.history.presentation.season;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySeasonHubVewModel_Factory implements Factory<HistorySeasonHubVewModel> {
  @Override
  public HistorySeasonHubVewModel get() {
    throw null;
  }
}
