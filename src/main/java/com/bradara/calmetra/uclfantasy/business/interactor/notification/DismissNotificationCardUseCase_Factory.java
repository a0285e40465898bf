/*
 * Builds DismissNotificationCardUseCase objects from two providers, one for the notification
 * message card preference manager and one for the store. The factory holds only these two
 * providers. create wraps them without calling them, and every get() asks each one for a value and
 * passes both to newInstance, which calls the use case's constructor. Nothing is cached, so each
 * get() returns a new use case.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager;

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
public final class DismissNotificationCardUseCase_Factory implements Factory<DismissNotificationCardUseCase> {
  private final Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider;

  private final Provider<Store> storeProvider;

  private DismissNotificationCardUseCase_Factory(
      Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider,
      Provider<Store> storeProvider) {
    this.notificationMessageCardPrefManagerProvider = notificationMessageCardPrefManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DismissNotificationCardUseCase get() {
    // The preference manager goes first and the store second, the same order the constructor
    // takes.
    return newInstance(notificationMessageCardPrefManagerProvider.get(), storeProvider.get());
  }

  public static DismissNotificationCardUseCase_Factory create(
      Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider,
      Provider<Store> storeProvider) {
    return new DismissNotificationCardUseCase_Factory(notificationMessageCardPrefManagerProvider, storeProvider);
  }

  // Callers that already hold both dependencies can build the use case here and skip the
  // providers.
  public static DismissNotificationCardUseCase newInstance(
      NotificationMessageCardPrefManager notificationMessageCardPrefManager, Store store) {
    return new DismissNotificationCardUseCase(notificationMessageCardPrefManager, store);
  }
}
