/*
 * Dagger factory for a Boolean binding in the overview view model's key module; get returns
 * Boolean.TRUE on every call, and the nested InstanceHolder declares nothing.
 */
package com.bradara.android.core.history.presentation.season.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySeasonOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
