/*
 * Supplies FeedApiService for Dagger by calling provideFeedApiService on the shared
 * NetworkModule.INSTANCE, and fails with a NullPointerException if that call returns null.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.core.data.remote.service.FeedApiService;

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
public final class NetworkModule_ProvideFeedApiServiceFactory implements Factory<FeedApiService> {
  @Override
  public FeedApiService get() {
    return provideFeedApiService();
  }

  public static NetworkModule_ProvideFeedApiServiceFactory create() {
    // The factory holds no state, so one shared instance serves every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static FeedApiService provideFeedApiService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeedApiService());
  }

  // The holder's static field is set when the class is first used, which defers creation until
  // create() is first called.
  public static final class InstanceHolder {
    static final NetworkModule_ProvideFeedApiServiceFactory INSTANCE = new NetworkModule_ProvideFeedApiServiceFactory();

    private InstanceHolder() {}
  }
}
