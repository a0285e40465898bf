/*
 * Supplies MOLApiService for Dagger by delegating to NetworkModule.INSTANCE.provideMOLApiService
 * and null-checking the result.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.gamemol.data.remote.service.MOLApiService;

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
public final class NetworkModule_ProvideMOLApiServiceFactory implements Factory<MOLApiService> {
  @Override
  public MOLApiService get() {
    // get() and the static method share one path, so callers outside Dagger's graph can call
    // provideMOLApiService() directly and get the same null check.
    return provideMOLApiService();
  }

  public static NetworkModule_ProvideMOLApiServiceFactory create() {
    // Returns a single shared factory. It has no fields, so sharing it has no effect on results.
    return InstanceHolder.INSTANCE;
  }

  public static MOLApiService provideMOLApiService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMOLApiService());
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideMOLApiServiceFactory INSTANCE = new NetworkModule_ProvideMOLApiServiceFactory();

    private InstanceHolder() {}
  }
}
