/*
 * Builds ToggleChannelStateUseCase objects from a single NotificationServices provider. create
 * stores the provider without calling it. Each get() asks it for a value and passes that to
 * newInstance, which calls the use case's constructor, so every get() produces a new use case.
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
public final class ToggleChannelStateUseCase_Factory implements Factory<ToggleChannelStateUseCase> {
  private final Provider<NotificationServices> notificationServiceProvider;

  private ToggleChannelStateUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public ToggleChannelStateUseCase get() {
    return newInstance(notificationServiceProvider.get());
  }

  public static ToggleChannelStateUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new ToggleChannelStateUseCase_Factory(notificationServiceProvider);
  }

  // Callers that already hold a NotificationServices can build the use case here without a
  // provider; get() uses this same method.
  public static ToggleChannelStateUseCase newInstance(
      NotificationServices notificationService) {
    return new ToggleChannelStateUseCase(notificationService);
  }
}
