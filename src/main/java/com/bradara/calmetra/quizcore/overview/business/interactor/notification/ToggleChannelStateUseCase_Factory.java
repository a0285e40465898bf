/*
 * Produces ToggleChannelStateUseCase for Dagger from a single NotificationServices provider.
 * create wraps the provider, and each get resolves it and builds the use case through newInstance.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification;

import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-instance holder that provides {@link ToggleChannelStateUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleChannelStateUseCase_Factory implements Factory<ToggleChannelStateUseCase> {
  /**
   * Queried only inside get and never during construction, so the service is not fetched until a
   * use case is requested.
   */
  private final Provider<NotificationServices> notificationServiceProvider;

  private ToggleChannelStateUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public ToggleChannelStateUseCase get() {
    // No instance is retained, so two get calls return two separate use case objects.
    return newInstance(notificationServiceProvider.get());
  }

  public static ToggleChannelStateUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new ToggleChannelStateUseCase_Factory(notificationServiceProvider);
  }

  public static ToggleChannelStateUseCase newInstance(
      NotificationServices notificationService) {
    return new ToggleChannelStateUseCase(notificationService);
  }
}
