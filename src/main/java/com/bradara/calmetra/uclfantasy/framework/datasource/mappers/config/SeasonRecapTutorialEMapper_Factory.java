/*
 * Hands SeasonRecapTutorialEMapper objects to Dagger. Nothing is injected into the mapper, so a
 * single stateless factory is reused for every request.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config;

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
public final class SeasonRecapTutorialEMapper_Factory implements Factory<SeasonRecapTutorialEMapper> {
  @Override
  public SeasonRecapTutorialEMapper get() {
    // Delegates to newInstance, so get and the static path build mappers the same way.
    return newInstance();
  }

  public static SeasonRecapTutorialEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeasonRecapTutorialEMapper newInstance() {
    return new SeasonRecapTutorialEMapper();
  }

  // The nested holder sets up INSTANCE only on first access, once, under the JVM's
  // class-initialization guarantee.
  public static final class InstanceHolder {
    static final SeasonRecapTutorialEMapper_Factory INSTANCE = new SeasonRecapTutorialEMapper_Factory();

    private InstanceHolder() {}
  }
}
