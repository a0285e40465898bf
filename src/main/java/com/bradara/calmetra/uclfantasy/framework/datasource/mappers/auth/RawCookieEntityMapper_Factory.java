/*
 * Supplies RawCookieEntityMapper objects to Dagger. The mapper needs no dependencies, so the
 * factory is stateless and a single shared copy is reused.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.auth;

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
public final class RawCookieEntityMapper_Factory implements Factory<RawCookieEntityMapper> {
  @Override
  public RawCookieEntityMapper get() {
    return newInstance();
  }

  public static RawCookieEntityMapper_Factory create() {
    // Always returns the same holder instance; no factory is allocated here.
    return InstanceHolder.INSTANCE;
  }

  public static RawCookieEntityMapper newInstance() {
    return new RawCookieEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created during class initialization of InstanceHolder, which the JVM performs once, when
     * create first touches it.
     */
    static final RawCookieEntityMapper_Factory INSTANCE = new RawCookieEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
