/*
 * Dagger Factory typed for IPlayerStatusApi whose get() raises a NullPointerException on every
 * call by executing throw null.
 */
package com.bradara.features.playerstatus.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerStatusApiModule_ProvidePlayerStatusApiFactory implements Factory<IPlayerStatusApi> {
  @Override
  public IPlayerStatusApi get() {
    throw null;
  }
}
