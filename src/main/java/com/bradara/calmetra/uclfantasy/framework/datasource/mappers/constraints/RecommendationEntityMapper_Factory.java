/*
 * Gives Dagger RecommendationEntityMapper objects. The mapper has no dependencies, so a single
 * field-free factory, returned by create, handles every request.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecommendationEntityMapper_Factory implements Factory<RecommendationEntityMapper> {
  @Override
  public RecommendationEntityMapper get() {
    // No caching: two calls give two separate mappers.
    return newInstance();
  }

  public static RecommendationEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendationEntityMapper newInstance() {
    return new RecommendationEntityMapper();
  }

  // INSTANCE is built lazily and once, when create first touches this holder, as JVM class
  // initialization guarantees.
  public static final class InstanceHolder {
    static final RecommendationEntityMapper_Factory INSTANCE = new RecommendationEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
