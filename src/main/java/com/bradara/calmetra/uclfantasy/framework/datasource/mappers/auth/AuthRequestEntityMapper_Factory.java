/*
 * Supplies AuthRequestEntityMapper objects to Dagger. The mapper takes no constructor arguments,
 * so the factory holds no state and one shared instance is enough.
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
public final class AuthRequestEntityMapper_Factory implements Factory<AuthRequestEntityMapper> {
  @Override
  public AuthRequestEntityMapper get() {
    // Each call constructs a fresh mapper.
    return newInstance();
  }

  public static AuthRequestEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthRequestEntityMapper newInstance() {
    return new AuthRequestEntityMapper();
  }

  // Lazy holder: the JVM initializes INSTANCE once, on first use of create, with no explicit
  // locking.
  public static final class InstanceHolder {
    static final AuthRequestEntityMapper_Factory INSTANCE = new AuthRequestEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
