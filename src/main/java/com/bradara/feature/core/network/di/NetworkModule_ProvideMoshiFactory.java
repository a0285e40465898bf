/*
 * Dagger provider typed for a Moshi JSON instance, exposed through the single get() method of
 * Dagger's Factory interface.
 */
package com.bradara.feature.core.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    throw null;
  }
}
