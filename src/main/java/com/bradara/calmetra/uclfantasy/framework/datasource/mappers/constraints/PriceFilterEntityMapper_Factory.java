/*
 * Provides PriceFilterEntityMapper objects to Dagger through a stateless factory, since the
 * mapper's constructor takes no arguments.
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
public final class PriceFilterEntityMapper_Factory implements Factory<PriceFilterEntityMapper> {
  @Override
  public PriceFilterEntityMapper get() {
    return newInstance();
  }

  public static PriceFilterEntityMapper_Factory create() {
    // Every call returns the identical factory object from the holder.
    return InstanceHolder.INSTANCE;
  }

  public static PriceFilterEntityMapper newInstance() {
    return new PriceFilterEntityMapper();
  }

  // The holder class defers creating INSTANCE until its first access, relying on JVM class
  // initialization to do it once.
  public static final class InstanceHolder {
    static final PriceFilterEntityMapper_Factory INSTANCE = new PriceFilterEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
