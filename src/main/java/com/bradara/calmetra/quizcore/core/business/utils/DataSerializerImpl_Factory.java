/*
 * Produces DataSerializerImpl objects, which need no dependencies. create returns a single shared
 * factory held in InstanceHolder, and get builds a new serializer on each call through
 * newInstance.
 */
package com.bradara.calmetra.quizcore.core.business.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSerializerImpl_Factory implements Factory<DataSerializerImpl> {
  @Override
  public DataSerializerImpl get() {
    return newInstance();
  }

  public static DataSerializerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataSerializerImpl newInstance() {
    return new DataSerializerImpl();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once by the JVM when InstanceHolder is first used, which happens on the first
     * create call.
     */
    static final DataSerializerImpl_Factory INSTANCE = new DataSerializerImpl_Factory();

    private InstanceHolder() {}
  }
}
