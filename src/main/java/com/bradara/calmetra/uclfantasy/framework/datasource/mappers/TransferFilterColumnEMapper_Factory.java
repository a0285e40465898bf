/*
 * Produces TransferFilterColumnEMapper objects with no dependencies. create() always returns one
 * shared factory object, and newInstance() builds a mapper directly.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferFilterColumnEMapper_Factory implements Factory<TransferFilterColumnEMapper> {
  @Override
  public TransferFilterColumnEMapper get() {
    return new TransferFilterColumnEMapper();
  }

  public static TransferFilterColumnEMapper_Factory create() {
    // The holder class puts off building the shared factory until this first call.
    return InstanceHolder.INSTANCE;
  }

  public static TransferFilterColumnEMapper newInstance() {
    return new TransferFilterColumnEMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field once, during the class initialization of InstanceHolder.
     */
    static final TransferFilterColumnEMapper_Factory INSTANCE = new TransferFilterColumnEMapper_Factory();

    private InstanceHolder() {}
  }
}
