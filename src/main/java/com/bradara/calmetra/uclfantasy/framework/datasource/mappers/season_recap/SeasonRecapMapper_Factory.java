/*
 * Supplies SeasonRecapMapper instances to Dagger. create() hands out one shared factory, held in a
 * holder class that the JVM initializes on first access. Each get() builds a fresh mapper through
 * newInstance(), because the mapper takes no dependencies.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.season_recap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeasonRecapMapper_Factory implements Factory<SeasonRecapMapper> {
  @Override
  public SeasonRecapMapper get() {
    return newInstance();
  }

  public static SeasonRecapMapper_Factory create() {
    // Every caller receives the same factory object; only the mappers it returns are distinct.
    return InstanceHolder.INSTANCE;
  }

  public static SeasonRecapMapper newInstance() {
    return new SeasonRecapMapper();
  }

  public static final class InstanceHolder {
    static final SeasonRecapMapper_Factory INSTANCE = new SeasonRecapMapper_Factory();

    private InstanceHolder() {
    }
  }
}
