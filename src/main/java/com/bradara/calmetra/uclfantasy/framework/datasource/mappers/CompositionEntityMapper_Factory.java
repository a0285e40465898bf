/*
 * Supplies CompositionEntityMapper objects for Dagger without dependencies. create always returns
 * the one shared factory held in InstanceHolder, and each get call builds a new mapper through
 * newInstance.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositionEntityMapper_Factory implements Factory<CompositionEntityMapper> {
  @Override
  public CompositionEntityMapper get() {
    return newInstance();
  }

  public static CompositionEntityMapper_Factory create() {
    // The same stateless factory is returned every time.
    return InstanceHolder.INSTANCE;
  }

  public static CompositionEntityMapper newInstance() {
    return new CompositionEntityMapper();
  }

  /**
   * The JVM's class loading creates INSTANCE once, on first access to this holder.
   */
  public static final class InstanceHolder {
    static final CompositionEntityMapper_Factory INSTANCE = new CompositionEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
