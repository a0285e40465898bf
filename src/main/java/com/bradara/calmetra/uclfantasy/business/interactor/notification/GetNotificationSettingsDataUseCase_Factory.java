/*
 * Builds GetNotificationSettingsDataUseCase objects from a single NotificationServices provider.
 * create stores the provider without calling it, so the dependency is not resolved until it is
 * needed. Each get() takes one value from it and passes it to newInstance, which calls the use
 * case's constructor and returns a new use case every time.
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
public final class GetNotificationSettingsDataUseCase_Factory implements Factory<GetNotificationSettingsDataUseCase> {
  private final Provider<NotificationServices> notificationServiceProvider;

  private GetNotificationSettingsDataUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public GetNotificationSettingsDataUseCase get() {
    // The provider is asked on every call rather than once when the factory is built, so the
    // factory never holds a NotificationServices itself.
    return newInstance(notificationServiceProvider.get());
  }

  public static GetNotificationSettingsDataUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new GetNotificationSettingsDataUseCase_Factory(notificationServiceProvider);
  }

  public static GetNotificationSettingsDataUseCase newInstance(
      NotificationServices notificationService) {
    return new GetNotificationSettingsDataUseCase(notificationService);
  }
}
