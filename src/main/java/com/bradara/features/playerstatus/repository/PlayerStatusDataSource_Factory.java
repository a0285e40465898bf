/*
 * Dagger Factory for PlayerStatusDataSource; the dependency graph asks it for an instance by
 * calling get().
 */
package com.bradara.features.playerstatus.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerStatusDataSource_Factory implements Factory<PlayerStatusDataSource> {
  @Override
  public PlayerStatusDataSource get() {
    // In Java, throwing null raises a NullPointerException, so get() never returns an instance.
    throw null;
  }
}
