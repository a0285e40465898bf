/*
 * Supplies GetNotificationPopupVisibilityUseCase to Dagger by resolving a PreferenceManager
 * provider and a SessionCache provider on each get and passing both to newInstance. Because the
 * constructor is private, create is the only way to build the factory.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification;

import com.bradara.calmetra.quizcore.core.business.data.PreferenceManager;
import com.bradara.calmetra.quizcore.core.preference.SessionCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-instance holder that provides {@link GetNotificationPopupVisibilityUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNotificationPopupVisibilityUseCase_Factory implements Factory<GetNotificationPopupVisibilityUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private GetNotificationPopupVisibilityUseCase_Factory(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SessionCache> sessionCacheProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public GetNotificationPopupVisibilityUseCase get() {
    // Both providers are queried on every call, preference manager first, and a new use case is
    // returned each time; any reuse of the underlying objects comes from the providers' own
    // scoping.
    return newInstance(preferenceManagerProvider.get(), sessionCacheProvider.get());
  }

  public static GetNotificationPopupVisibilityUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SessionCache> sessionCacheProvider) {
    return new GetNotificationPopupVisibilityUseCase_Factory(preferenceManagerProvider, sessionCacheProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so code holding them can build the use case
   * without providers.
   */
  public static GetNotificationPopupVisibilityUseCase newInstance(
      PreferenceManager preferenceManager, SessionCache sessionCache) {
    return new GetNotificationPopupVisibilityUseCase(preferenceManager, sessionCache);
  }
}
