/*
 * Supplies SessionApiService for Dagger through NetworkModule.INSTANCE.provideSessionApiService,
 * rejecting a null result.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.core.data.remote.service.SessionApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideSessionApiServiceFactory implements Factory<SessionApiService> {
  @Override
  public SessionApiService get() {
    // Delegates to the static method so that Dagger and direct callers run the same code.
    return provideSessionApiService();
  }

  public static NetworkModule_ProvideSessionApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionApiService provideSessionApiService() {
    // checkNotNullFromProvides returns its argument unchanged when it is not null and throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSessionApiService());
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideSessionApiServiceFactory INSTANCE = new NetworkModule_ProvideSessionApiServiceFactory();

    /**
     * Private so the holder class is never instantiated; only its static field is used.
     */
    private InstanceHolder() {}
  }
}
