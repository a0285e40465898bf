/*
 * Builds UpdateAllChannelStateUseCase objects from a single NotificationServices provider. create
 * wraps the provider without calling it, so nothing is resolved until get(). Each get() takes one
 * value from the provider and passes it to newInstance, which calls the use case's constructor and
 * returns a new use case each time.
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
public final class UpdateAllChannelStateUseCase_Factory implements Factory<UpdateAllChannelStateUseCase> {
  private final Provider<NotificationServices> notificationServiceProvider;

  private UpdateAllChannelStateUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public UpdateAllChannelStateUseCase get() {
    // Nothing is cached here. Repeated calls give separate use cases, which share one
    // NotificationServices only if the provider returns the same instance.
    return newInstance(notificationServiceProvider.get());
  }

  public static UpdateAllChannelStateUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new UpdateAllChannelStateUseCase_Factory(notificationServiceProvider);
  }

  public static UpdateAllChannelStateUseCase newInstance(
      NotificationServices notificationService) {
    return new UpdateAllChannelStateUseCase(notificationService);
  }
}
