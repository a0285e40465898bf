/*
 * Dagger factory type for HistorySeasonHubOpenerImpl; it holds no provider fields, so there are no
 * dependencies to wire.
 */
package com.bradara.ucl.di.openers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySeasonHubOpenerImpl_Factory implements Factory<HistorySeasonHubOpenerImpl> {
  @Override
  public HistorySeasonHubOpenerImpl get() {
    throw null;
  }
}
