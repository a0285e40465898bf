/*
 * Creates PlayerStatusImageEntityMapper objects for Dagger. A provider of this type is one of the
 * four inputs that FeatureCardConfigEntityMapper_Factory consumes, and the factory returned by
 * create() is a single shared instance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerStatusImageEntityMapper_Factory implements Factory<PlayerStatusImageEntityMapper> {
  @Override
  public PlayerStatusImageEntityMapper get() {
    // Delegates to newInstance(), so get() and direct construction produce equivalent but separate
    // objects.
    return newInstance();
  }

  public static PlayerStatusImageEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerStatusImageEntityMapper newInstance() {
    return new PlayerStatusImageEntityMapper();
  }

  public static final class InstanceHolder {
    static final PlayerStatusImageEntityMapper_Factory INSTANCE = new PlayerStatusImageEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
