/*
 * Builds EnablingNotificationUseCase objects for Dagger from a single NotificationServices
 * provider, which create wraps in a new factory and get resolves once per call before handing the
 * result to newInstance.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification;

import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-instance holder that provides {@link EnablingNotificationUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnablingNotificationUseCase_Factory implements Factory<EnablingNotificationUseCase> {
  private final Provider<NotificationServices> notificationServiceProvider;

  private EnablingNotificationUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public EnablingNotificationUseCase get() {
    // Each call resolves the provider and constructs a separate use case; the factory keeps no
    // instance between calls.
    return newInstance(notificationServiceProvider.get());
  }

  public static EnablingNotificationUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new EnablingNotificationUseCase_Factory(notificationServiceProvider);
  }

  /**
   * Static entry that skips the provider and wraps a service that has already been obtained.
   */
  public static EnablingNotificationUseCase newInstance(NotificationServices notificationService) {
    return new EnablingNotificationUseCase(notificationService);
  }
}
