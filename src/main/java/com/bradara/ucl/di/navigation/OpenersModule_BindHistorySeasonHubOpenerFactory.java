/*
 * Dagger factory type for the HistorySeasonHubOpener binding of OpenersModule; it holds no
 * provider fields, so the graph has no dependencies to pass in.
 */
package com.bradara.ucl.di.navigation;

import com.bradara.feature.core.navigation.HistorySeasonHubOpener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenersModule_BindHistorySeasonHubOpenerFactory implements Factory<HistorySeasonHubOpener> {
  @Override
  public HistorySeasonHubOpener get() {
    throw null;
  }
}
