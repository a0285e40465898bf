/*
 * Supplies UpdateAllChannelStateUseCase to Dagger by storing one NotificationServices provider,
 * which get resolves on every call before handing the service to newInstance for construction.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification;

import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-instance holder that provides {@link UpdateAllChannelStateUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAllChannelStateUseCase_Factory implements Factory<UpdateAllChannelStateUseCase> {
  private final Provider<NotificationServices> notificationServiceProvider;

  private UpdateAllChannelStateUseCase_Factory(
      Provider<NotificationServices> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public UpdateAllChannelStateUseCase get() {
    return newInstance(notificationServiceProvider.get());
  }

  /**
   * The private constructor leaves this as the only way to build the factory from outside; each
   * call creates a new factory around the given provider.
   */
  public static UpdateAllChannelStateUseCase_Factory create(
      Provider<NotificationServices> notificationServiceProvider) {
    return new UpdateAllChannelStateUseCase_Factory(notificationServiceProvider);
  }

  /**
   * Skips providers entirely for callers that already hold the service.
   */
  public static UpdateAllChannelStateUseCase newInstance(NotificationServices notificationService) {
    return new UpdateAllChannelStateUseCase(notificationService);
  }
}
