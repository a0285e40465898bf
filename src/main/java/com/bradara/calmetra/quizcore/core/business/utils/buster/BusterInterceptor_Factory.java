/*
 * Produces BusterInterceptor objects, which need no dependencies. create returns the single
 * factory kept in InstanceHolder, and get builds a new interceptor on every call by way of
 * newInstance.
 */
package com.bradara.calmetra.quizcore.core.business.utils.buster;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusterInterceptor_Factory implements Factory<BusterInterceptor> {
  @Override
  public BusterInterceptor get() {
    return newInstance();
  }

  public static BusterInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BusterInterceptor newInstance() {
    return new BusterInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * Class initialization of InstanceHolder creates this factory once, on the first create call,
     * with no explicit locking.
     */
    static final BusterInterceptor_Factory INSTANCE = new BusterInterceptor_Factory();

    private InstanceHolder() {}
  }
}
