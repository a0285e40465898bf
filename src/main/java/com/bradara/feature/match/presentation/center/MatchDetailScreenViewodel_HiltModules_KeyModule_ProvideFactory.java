/*
 * Dagger factory for a String that needs no dependencies. Its get() always returns the fully
 * qualified class name of MatchDetailScreenViewodel as a constant, and the nested InstanceHolder
 * is empty.
 */
package com.bradara.feature.match.presentation.center;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchDetailScreenViewodel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.bradara.feature.match.presentation.center.MatchDetailScreenViewodel";
  }

  public static final class InstanceHolder {
  }
}
