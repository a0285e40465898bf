/*
 * Supplies GetMessageCardVisibilityUseCase, which takes no dependencies, through one shared
 * factory object.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-instance holder that provides {@link GetMessageCardVisibilityUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMessageCardVisibilityUseCase_Factory implements Factory<GetMessageCardVisibilityUseCase> {
  @Override
  public GetMessageCardVisibilityUseCase get() {
    // Even though the factory is shared, each get still creates a new use case.
    return newInstance();
  }

  public static GetMessageCardVisibilityUseCase_Factory create() {
    // Returns the same lazily initialised factory on every call, since a factory with no providers
    // has no per-call state to keep.
    return InstanceHolder.INSTANCE;
  }

  public static GetMessageCardVisibilityUseCase newInstance() {
    return new GetMessageCardVisibilityUseCase();
  }

  public static final class InstanceHolder {
    static final GetMessageCardVisibilityUseCase_Factory INSTANCE = new GetMessageCardVisibilityUseCase_Factory();

    private InstanceHolder() {}
  }
}
