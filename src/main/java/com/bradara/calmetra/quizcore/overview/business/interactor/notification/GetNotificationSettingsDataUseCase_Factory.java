/*
 * Produces GetNotificationSettingsDataUseCase for Dagger from one NotificationServices provider,
 * which is resolved afresh on each get before newInstance runs the constructor.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification;

import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-instance holder that provides {@link GetNotificationSettingsDataUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNotificationSettingsDataUseCase_Factory implements Factory<GetNotificationSettingsDataUseCase> {
  /**
   * Held rather than resolved at construction, so the service is fetched only at the moment a use
   * case is requested.
   */
  private final Provider<NotificationServices> notificationServiceProvider;

  private GetNotificationSettingsDataUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public GetNotificationSettingsDataUseCase get() {
    return newInstance(notificationServiceProvider.get());
  }

  /**
   * The only public way to obtain the factory, since the constructor is private; each call wraps
   * the given provider in a new factory object.
   */
  public static GetNotificationSettingsDataUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new GetNotificationSettingsDataUseCase_Factory(notificationServiceProvider);
  }

  public static GetNotificationSettingsDataUseCase newInstance(
      NotificationServices notificationService) {
    return new GetNotificationSettingsDataUseCase(notificationService);
  }
}
