/*
 * Provides PlayerDetailEntityMapper, the dependency that CardDetailEntityMapper_Factory pulls
 * through its provider. Since this mapper takes no arguments, one factory from create() can serve
 * all requests.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerDetailEntityMapper_Factory implements Factory<PlayerDetailEntityMapper> {
  @Override
  public PlayerDetailEntityMapper get() {
    return newInstance();
  }

  public static PlayerDetailEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerDetailEntityMapper newInstance() {
    return new PlayerDetailEntityMapper();
  }

  /**
   * Static holder: its INSTANCE field is created when create() first reads it, and only that once.
   */
  public static final class InstanceHolder {
    static final PlayerDetailEntityMapper_Factory INSTANCE = new PlayerDetailEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
