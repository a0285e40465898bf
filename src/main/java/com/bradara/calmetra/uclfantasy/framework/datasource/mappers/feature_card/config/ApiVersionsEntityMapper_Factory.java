/*
 * Provides ApiVersionsEntityMapper objects for Dagger; the shared factory from create() holds no
 * state, so each get() simply builds a fresh mapper with the no-argument constructor.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiVersionsEntityMapper_Factory implements Factory<ApiVersionsEntityMapper> {
  @Override
  public ApiVersionsEntityMapper get() {
    // Nothing is cached here, so two get() calls yield two distinct mapper objects.
    return newInstance();
  }

  public static ApiVersionsEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiVersionsEntityMapper newInstance() {
    return new ApiVersionsEntityMapper();
  }

  public static final class InstanceHolder {
    static final ApiVersionsEntityMapper_Factory INSTANCE = new ApiVersionsEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
