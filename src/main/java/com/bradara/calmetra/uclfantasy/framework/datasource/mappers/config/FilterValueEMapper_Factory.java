/*
 * Creates FilterValueEMapper objects for Dagger without any injected inputs. One stateless
 * factory, reached through create, serves all requests.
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
public final class FilterValueEMapper_Factory implements Factory<FilterValueEMapper> {
  @Override
  public FilterValueEMapper get() {
    // Builds a new mapper per call; this factory does no caching.
    return newInstance();
  }

  public static FilterValueEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterValueEMapper newInstance() {
    return new FilterValueEMapper();
  }

  // This holder delays building the shared factory until create first runs. It relies on JVM class
  // initialization for thread-safe, one-time setup.
  public static final class InstanceHolder {
    static final FilterValueEMapper_Factory INSTANCE = new FilterValueEMapper_Factory();

    private InstanceHolder() {}
  }
}
