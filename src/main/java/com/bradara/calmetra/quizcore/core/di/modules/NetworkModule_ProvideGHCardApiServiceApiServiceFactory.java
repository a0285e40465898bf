/*
 * Supplies GHCardApiService for Dagger by calling provideGHCardApiServiceApiService on
 * NetworkModule.INSTANCE. No module object is passed in, since that instance is reached
 * statically.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.core.data.remote.service.GHCardApiService;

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
public final class NetworkModule_ProvideGHCardApiServiceApiServiceFactory implements Factory<GHCardApiService> {
  @Override
  public GHCardApiService get() {
    // Each call goes back to the module method, so whether the same service comes back every time
    // is decided there, not here.
    return provideGHCardApiServiceApiService();
  }

  public static NetworkModule_ProvideGHCardApiServiceApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GHCardApiService provideGHCardApiServiceApiService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGHCardApiServiceApiService());
  }

  // Holds the one stateless factory, built on first access, that create() always returns.
  public static final class InstanceHolder {
    static final NetworkModule_ProvideGHCardApiServiceApiServiceFactory INSTANCE = new NetworkModule_ProvideGHCardApiServiceApiServiceFactory();

    private InstanceHolder() {}
  }
}
