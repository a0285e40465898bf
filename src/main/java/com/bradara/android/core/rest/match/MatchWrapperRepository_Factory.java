/*
 * Dagger-generated Factory for MatchWrapperRepository; its scope and qualifier metadata
 * annotations are empty, so the binding names neither a scope nor a qualifier.
 */
package com.bradara.android.core.rest.match;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchWrapperRepository_Factory implements Factory<MatchWrapperRepository> {
  @Override
  public final MatchWrapperRepository get() {
    throw null;
  }
}
