/*
 * Supplies MarkNotificationPopupAsShownUseCase to Dagger from a PreferenceManager provider and a
 * SessionCache provider, the same two inputs the popup visibility factory takes. create builds the
 * factory, get resolves both providers and newInstance runs the constructor.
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
 * A provider-instance holder that provides {@link MarkNotificationPopupAsShownUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkNotificationPopupAsShownUseCase_Factory implements Factory<MarkNotificationPopupAsShownUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private MarkNotificationPopupAsShownUseCase_Factory(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SessionCache> sessionCacheProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  @Override
  public MarkNotificationPopupAsShownUseCase get() {
    // Resolution happens on every call with no caching, so each get yields a distinct use case
    // bound to whatever objects the providers return at that moment.
    return newInstance(preferenceManagerProvider.get(), sessionCacheProvider.get());
  }

  public static MarkNotificationPopupAsShownUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SessionCache> sessionCacheProvider) {
    return new MarkNotificationPopupAsShownUseCase_Factory(preferenceManagerProvider, sessionCacheProvider);
  }

  /**
   * Can be called directly with resolved dependencies; the arguments go to the constructor in the
   * same order.
   */
  public static MarkNotificationPopupAsShownUseCase newInstance(
      PreferenceManager preferenceManager, SessionCache sessionCache) {
    return new MarkNotificationPopupAsShownUseCase(preferenceManager, sessionCache);
  }
}
