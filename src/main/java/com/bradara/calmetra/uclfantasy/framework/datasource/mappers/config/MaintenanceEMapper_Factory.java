/*
 * Produces MaintenanceEMapper objects for Dagger. The mapper has a no-argument constructor, so the
 * factory keeps no fields and is shared.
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
public final class MaintenanceEMapper_Factory implements Factory<MaintenanceEMapper> {
  @Override
  public MaintenanceEMapper get() {
    return newInstance();
  }

  // Returns the cached factory instead of creating one.
  public static MaintenanceEMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaintenanceEMapper newInstance() {
    // Static entry point for getting a mapper without going through the factory object.
    return new MaintenanceEMapper();
  }

  public static final class InstanceHolder {
    static final MaintenanceEMapper_Factory INSTANCE = new MaintenanceEMapper_Factory();

    private InstanceHolder() {}
  }
}
