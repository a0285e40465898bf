/*
 * Produces UserIdInterceptor objects, which need no dependencies. create hands out the one factory
 * held by InstanceHolder, and each get constructs a new interceptor through newInstance.
 */
package com.bradara.calmetra.quizcore.core.business.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserIdInterceptor_Factory implements Factory<UserIdInterceptor> {
  @Override
  public UserIdInterceptor get() {
    return newInstance();
  }

  public static UserIdInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserIdInterceptor newInstance() {
    return new UserIdInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * Because this field is set during InstanceHolder's class initialization, it is created only
     * once and only after create is first called.
     */
    static final UserIdInterceptor_Factory INSTANCE = new UserIdInterceptor_Factory();

    private InstanceHolder() {}
  }
}
