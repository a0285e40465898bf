/*
 * Dagger Factory typed for a Moshi instance; get() raises a NullPointerException on each call by
 * executing throw null.
 */
package com.bradara.features.playerstatus.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerStatusApiModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    throw null;
  }
}
