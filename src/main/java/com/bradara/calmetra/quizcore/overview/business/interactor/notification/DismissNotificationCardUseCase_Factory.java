/*
 * Supplies DismissNotificationCardUseCase instances to Dagger by holding two providers and
 * resolving both on each get call. Callers obtain a factory through create and then call get
 * whenever an instance is needed. newInstance runs the constructor and can be called directly when
 * the dependencies are already in hand.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.overview.NotificationMessageCardPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A provider-instance holder that provides {@link DismissNotificationCardUseCase}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DismissNotificationCardUseCase_Factory implements Factory<DismissNotificationCardUseCase> {
  /**
   * Resolved anew on every get, so whether the same manager object is reused depends on how the
   * supplied provider is scoped.
   */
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
    // Providers are queried in constructor-argument order, manager first and store second, and a
    // fresh use case is built on each call; nothing is cached here.
    return newInstance(notificationMessageCardPrefManagerProvider.get(), storeProvider.get());
  }

  public static DismissNotificationCardUseCase_Factory create(
      Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider,
      Provider<Store> storeProvider) {
    return new DismissNotificationCardUseCase_Factory(notificationMessageCardPrefManagerProvider, storeProvider);
  }

  public static DismissNotificationCardUseCase newInstance(
      NotificationMessageCardPrefManager notificationMessageCardPrefManager, Store store) {
    return new DismissNotificationCardUseCase(notificationMessageCardPrefManager, store);
  }
}
