/*
 * Gives Dagger an ImgVersionsEntityMapper factory. Because the mapper has no constructor
 * arguments, the one factory instance from create() can serve every request, and each get() builds
 * a new mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config;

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
    return newInstance();
  }

  public static ImgVersionsEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImgVersionsEntityMapper newInstance() {
    return new ImgVersionsEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialised lazily and only once, when create() first touches InstanceHolder.
     */
    static final ImgVersionsEntityMapper_Factory INSTANCE = new ImgVersionsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
