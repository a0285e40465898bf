/*
 * Dagger factory for BracketService that never yields an instance: get() executes throw null,
 * raising a NullPointerException on every call.
 */
package com.bradara.feature.match.presentation.bracket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BracketService_Factory implements Factory<BracketService> {
  @Override
  public BracketService get() {
    throw null;
  }
}
