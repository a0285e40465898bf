/*
 * Implements Dagger's Factory for IMatchApi under qualifier and scope metadata annotations; it
 * declares no fields or constructor, so get takes no injected input.
 */
package com.bradara.feature.match.api.di;

import com.bradara.feature.match.api.IMatchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchApiModule_ProvideMatchAPIFactory implements Factory<IMatchApi> {
  @Override
  public IMatchApi get() {
    throw null;
  }
}
