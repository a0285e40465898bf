package com.bradara.feature.alviro.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AlviRoConstants. It needs no dependencies, and each call to get() returns a
 * new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlviRoConstants_Factory implements Factory<AlviRoConstants> {
  @Override
  public AlviRoConstants get() {
    return new AlviRoConstants();
  }

  public static final class InstanceHolder {
  }
}
