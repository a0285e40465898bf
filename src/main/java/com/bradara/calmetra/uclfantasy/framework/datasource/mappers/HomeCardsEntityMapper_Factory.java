/*
 * Hands out HomeCardsEntityMapper objects, which need no dependencies, through one shared factory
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
public final class HomeCardsEntityMapper_Factory implements Factory<HomeCardsEntityMapper> {
  @Override
  public HomeCardsEntityMapper get() {
    return new HomeCardsEntityMapper();
  }

  public static HomeCardsEntityMapper_Factory create() {
    // Returns the same factory every time, but get() on it still builds a new mapper per call.
    return InstanceHolder.INSTANCE;
  }

  public static HomeCardsEntityMapper newInstance() {
    return new HomeCardsEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM runs this initializer once, when InstanceHolder is first touched, so the shared
     * factory is created only on the first create() call.
     */
    static final HomeCardsEntityMapper_Factory INSTANCE = new HomeCardsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
