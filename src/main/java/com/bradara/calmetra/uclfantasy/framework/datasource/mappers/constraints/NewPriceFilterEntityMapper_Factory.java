/*
 * Supplies NewPriceFilterEntityMapper objects to Dagger. The mapper takes no arguments, so the
 * factory carries no state and a single copy is shared.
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
public final class NewPriceFilterEntityMapper_Factory implements Factory<NewPriceFilterEntityMapper> {
  @Override
  public NewPriceFilterEntityMapper get() {
    // Fresh mapper on each call; no memoization.
    return newInstance();
  }

  public static NewPriceFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewPriceFilterEntityMapper newInstance() {
    return new NewPriceFilterEntityMapper();
  }

  // Initialization-on-demand holder: INSTANCE exists only after create first loads this class, and
  // the JVM builds it once.
  public static final class InstanceHolder {
    static final NewPriceFilterEntityMapper_Factory INSTANCE = new NewPriceFilterEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
