/*
 * Produces JWTInterceptor objects, which need no dependencies. create always returns one shared,
 * stateless factory from InstanceHolder, and get builds a new interceptor on each call.
 */
package com.bradara.calmetra.quizcore.core.business.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JWTInterceptor_Factory implements Factory<JWTInterceptor> {
  @Override
  public JWTInterceptor get() {
    return newInstance();
  }

  public static JWTInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JWTInterceptor newInstance() {
    return new JWTInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily when create first touches InstanceHolder; class initialization guarantees a
     * single instance.
     */
    static final JWTInterceptor_Factory INSTANCE = new JWTInterceptor_Factory();

    private InstanceHolder() {}
  }
}
