/*
 * Dagger factory for MatchDetailScreenViewodel with no stored providers. Its get() runs throw
 * null, so every call raises a NullPointerException instead of returning a view model.
 */
package com.bradara.feature.match.presentation.center;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchDetailScreenViewodel_Factory implements Factory<MatchDetailScreenViewodel> {
  @Override
  public MatchDetailScreenViewodel get() {
    throw null;
  }
}
