/*
 * Implements Dagger's Factory for a Moshi instance under qualifier and scope metadata annotations;
 * the class declares no fields, so get takes no injected input.
 */
package com.bradara.feature.match.api.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchApiModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    throw null;
  }
}
