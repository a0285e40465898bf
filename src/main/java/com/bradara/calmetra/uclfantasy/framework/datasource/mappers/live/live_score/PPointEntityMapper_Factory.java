/*
 * Dagger factory for PPointEntityMapper, which takes no dependencies, so one shared factory serves
 * every request while each get() constructs a new mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PPointEntityMapper_Factory implements Factory<PPointEntityMapper> {
  @Override
  public PPointEntityMapper get() {
    return newInstance();
  }

  public static PPointEntityMapper_Factory create() {
    // Hands back the same holder singleton on every call rather than allocating a factory.
    return InstanceHolder.INSTANCE;
  }

  public static PPointEntityMapper newInstance() {
    return new PPointEntityMapper();
  }

  // Holder idiom: the JVM initializes INSTANCE once, on first access to this class, with thread
  // safety guaranteed by class initialization and no explicit locking.
  public static final class InstanceHolder {
    static final PPointEntityMapper_Factory INSTANCE = new PPointEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
