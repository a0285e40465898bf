/*
 * Creates DomesticFormEMapper objects for Dagger. With nothing to inject, the factory is
 * stateless, and create hands out one shared copy.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.domestic_form;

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
public final class DomesticFormEMapper_Factory implements Factory<DomesticFormEMapper> {
  @Override
  public DomesticFormEMapper get() {
    // Builds a new mapper every time it is called.
    return newInstance();
  }

  public static DomesticFormEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomesticFormEMapper newInstance() {
    return new DomesticFormEMapper();
  }

  // Lazy, one-time construction of the shared factory through JVM class initialization on first
  // access.
  public static final class InstanceHolder {
    static final DomesticFormEMapper_Factory INSTANCE = new DomesticFormEMapper_Factory();

    private InstanceHolder() {}
  }
}
