/*
 * Builds EnablingNotificationUseCase objects from a single NotificationServices provider. create
 * keeps the provider without calling it. Each get() then asks it for a value and passes that to
 * newInstance, which calls the use case's constructor, so every get() returns a new use case.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification;

import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class EnablingNotificationUseCase_Factory implements Factory<EnablingNotificationUseCase> {
  private final Provider<NotificationServices> notificationServiceProvider;

  private EnablingNotificationUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public EnablingNotificationUseCase get() {
    // The provider is asked on each call, so the use case gets whatever instance the provider
    // hands out at that moment.
    return newInstance(notificationServiceProvider.get());
  }

  public static EnablingNotificationUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new EnablingNotificationUseCase_Factory(notificationServiceProvider);
  }

  public static EnablingNotificationUseCase newInstance(
      NotificationServices notificationService) {
    return new EnablingNotificationUseCase(notificationService);
  }
}
