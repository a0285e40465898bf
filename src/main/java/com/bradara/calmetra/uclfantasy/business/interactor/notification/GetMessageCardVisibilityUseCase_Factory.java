/*
 * Builds GetMessageCardVisibilityUseCase objects, which need no dependencies, so the factory keeps
 * no state. create returns one shared factory. Every get() calls newInstance, which runs the
 * no-argument constructor and returns a new use case.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification;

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
    "KotlinInternalInJava"
})
public final class GetMessageCardVisibilityUseCase_Factory implements Factory<GetMessageCardVisibilityUseCase> {
  @Override
  public GetMessageCardVisibilityUseCase get() {
    return newInstance();
  }

  public static GetMessageCardVisibilityUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetMessageCardVisibilityUseCase newInstance() {
    return new GetMessageCardVisibilityUseCase();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this holder class, and with it the shared factory, the first time
     * create() touches it.
     */
    static final GetMessageCardVisibilityUseCase_Factory INSTANCE = new GetMessageCardVisibilityUseCase_Factory();

    private InstanceHolder() {}
  }
}
