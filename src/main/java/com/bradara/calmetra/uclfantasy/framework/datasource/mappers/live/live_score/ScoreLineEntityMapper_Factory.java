/*
 * Dagger factory for ScoreLineEntityMapper, which needs no constructor arguments; the factory
 * itself is a shared singleton, while every get() produces a fresh mapper.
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
public final class ScoreLineEntityMapper_Factory implements Factory<ScoreLineEntityMapper> {
  @Override
  public ScoreLineEntityMapper get() {
    return newInstance();
  }

  public static ScoreLineEntityMapper_Factory create() {
    // No state is held, so returning the shared INSTANCE instead of a new factory changes nothing
    // for callers.
    return InstanceHolder.INSTANCE;
  }

  public static ScoreLineEntityMapper newInstance() {
    return new ScoreLineEntityMapper();
  }

  // Lazy holder: INSTANCE is built on first access to this class, once and thread-safely, as
  // guaranteed by Java class initialization.
  public static final class InstanceHolder {
    static final ScoreLineEntityMapper_Factory INSTANCE = new ScoreLineEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
