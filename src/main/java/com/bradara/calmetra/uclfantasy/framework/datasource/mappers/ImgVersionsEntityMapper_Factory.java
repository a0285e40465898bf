/*
 * Creates ImgVersionsEntityMapper objects, which take no constructor arguments, and exposes one
 * shared factory object through create().
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImgVersionsEntityMapper_Factory implements Factory<ImgVersionsEntityMapper> {
  @Override
  public ImgVersionsEntityMapper get() {
    // Nothing is cached here, so each get() returns a distinct mapper.
    return new ImgVersionsEntityMapper();
  }

  public static ImgVersionsEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImgVersionsEntityMapper newInstance() {
    return new ImgVersionsEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialization waits until InstanceHolder is first referenced, and the JVM performs it only
     * once.
     */
    static final ImgVersionsEntityMapper_Factory INSTANCE = new ImgVersionsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
