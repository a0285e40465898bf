/*
 * Dagger factory for the dependency-free PStatEntityMapper; a single shared factory is reused, and
 * each get() call builds a new mapper through newInstance().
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
public final class PStatEntityMapper_Factory implements Factory<PStatEntityMapper> {
  @Override
  public PStatEntityMapper get() {
    return newInstance();
  }

  public static PStatEntityMapper_Factory create() {
    // Every call returns the one INSTANCE, so callers comparing factories by identity see the same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static PStatEntityMapper newInstance() {
    return new PStatEntityMapper();
  }

  // INSTANCE is created lazily when this nested class is first touched, and the JVM's
  // class-initialization rules make that creation happen exactly once.
  public static final class InstanceHolder {
    static final PStatEntityMapper_Factory INSTANCE = new PStatEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
