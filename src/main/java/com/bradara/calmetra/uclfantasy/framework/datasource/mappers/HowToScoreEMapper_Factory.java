/*
 * Produces HowToScoreEMapper objects with no inputs, reusing a single lazily created factory
 * object.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HowToScoreEMapper_Factory implements Factory<HowToScoreEMapper> {
  @Override
  public HowToScoreEMapper get() {
    return new HowToScoreEMapper();
  }

  public static HowToScoreEMapper_Factory create() {
    // All callers share one factory. The factory holds no state, so sharing it does not share
    // mappers.
    return InstanceHolder.INSTANCE;
  }

  public static HowToScoreEMapper newInstance() {
    return new HowToScoreEMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to the holder class, not when the outer factory class loads.
     */
    static final HowToScoreEMapper_Factory INSTANCE = new HowToScoreEMapper_Factory();

    private InstanceHolder() {}
  }
}
