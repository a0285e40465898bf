/*
 * Dagger Factory that builds SharedNotificationViewModel from ten providers. create stores the
 * providers without calling them. Each get then asks every provider for a value, in field order,
 * and passes the ten results to newInstance, which calls the view model's constructor. The factory
 * caches nothing, so whether view models share dependencies depends on how each provider is
 * scoped. newInstance also lets callers skip the providers and pass ready values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui;

import android.content.Context;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager;
import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices;
import com.bradara.calmetra.uclfantasy.business.interactor.notification.DismissNotificationCardUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.notification.EnablingNotificationUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.notification.GetMessageCardVisibilityUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.notification.GetNotificationPopupVisibilityUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.notification.GetNotificationSettingsDataUseCase;
import com.bradara.calmetra.uclfantasy.business.interactor.notification.MarkNotificationPopupAsShownUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedNotificationViewModel_Factory implements Factory<SharedNotificationViewModel> {
  /**
   * One provider per dependency, declared in the same order as the arguments that newInstance
   * passes to the view model's constructor; get relies on that order.
   */
  private final Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider;

  private final Provider<EnablingNotificationUseCase> enablingNotificationUseCaseProvider;

  private final Provider<GetNotificationSettingsDataUseCase> getNotificationSettingsDataUseCaseProvider;

  private final Provider<GetMessageCardVisibilityUseCase> getMessageCardVisibilityUseCaseProvider;

  private final Provider<GetNotificationPopupVisibilityUseCase> getNotificationPopupVisibilityUseCaseProvider;

  private final Provider<DismissNotificationCardUseCase> dismissNotificationCardUseCaseProvider;

  private final Provider<MarkNotificationPopupAsShownUseCase> markNotificationPopupAsShownUseCaseProvider;

  /**
   * Store and Context are fetched on each get like the use-case providers, and no instance is held
   * between calls.
   */
  private final Provider<Store> storeProvider;

  /**
   * Whatever Context the binding supplies reaches the view model as is, and the factory does no
   * conversion.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationServices> notificationServicesProvider;

  /**
   * Private, so callers obtain factories through create.
   */
  private SharedNotificationViewModel_Factory(
      Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider,
      Provider<EnablingNotificationUseCase> enablingNotificationUseCaseProvider,
      Provider<GetNotificationSettingsDataUseCase> getNotificationSettingsDataUseCaseProvider,
      Provider<GetMessageCardVisibilityUseCase> getMessageCardVisibilityUseCaseProvider,
      Provider<GetNotificationPopupVisibilityUseCase> getNotificationPopupVisibilityUseCaseProvider,
      Provider<DismissNotificationCardUseCase> dismissNotificationCardUseCaseProvider,
      Provider<MarkNotificationPopupAsShownUseCase> markNotificationPopupAsShownUseCaseProvider,
      Provider<Store> storeProvider, Provider<Context> contextProvider,
      Provider<NotificationServices> notificationServicesProvider) {
    // Only assigns fields. No provider is called here, so any failure in building a dependency is
    // deferred to the first get.
    this.notificationMessageCardPrefManagerProvider = notificationMessageCardPrefManagerProvider;
    this.enablingNotificationUseCaseProvider = enablingNotificationUseCaseProvider;
    this.getNotificationSettingsDataUseCaseProvider = getNotificationSettingsDataUseCaseProvider;
    this.getMessageCardVisibilityUseCaseProvider = getMessageCardVisibilityUseCaseProvider;
    this.getNotificationPopupVisibilityUseCaseProvider = getNotificationPopupVisibilityUseCaseProvider;
    this.dismissNotificationCardUseCaseProvider = dismissNotificationCardUseCaseProvider;
    this.markNotificationPopupAsShownUseCaseProvider = markNotificationPopupAsShownUseCaseProvider;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
    this.notificationServicesProvider = notificationServicesProvider;
  }

  @Override
  public SharedNotificationViewModel get() {
    // Provider calls run left to right in argument order. If one throws, the later ones are never
    // called and no view model is made. Each successful call yields a new
    // SharedNotificationViewModel.
    return newInstance(notificationMessageCardPrefManagerProvider.get(), enablingNotificationUseCaseProvider.get(), getNotificationSettingsDataUseCaseProvider.get(), getMessageCardVisibilityUseCaseProvider.get(), getNotificationPopupVisibilityUseCaseProvider.get(), dismissNotificationCardUseCaseProvider.get(), markNotificationPopupAsShownUseCaseProvider.get(), storeProvider.get(), contextProvider.get(), notificationServicesProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key-module factories, which hand out one
   * shared instance.
   */
  public static SharedNotificationViewModel_Factory create(
      Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider,
      Provider<EnablingNotificationUseCase> enablingNotificationUseCaseProvider,
      Provider<GetNotificationSettingsDataUseCase> getNotificationSettingsDataUseCaseProvider,
      Provider<GetMessageCardVisibilityUseCase> getMessageCardVisibilityUseCaseProvider,
      Provider<GetNotificationPopupVisibilityUseCase> getNotificationPopupVisibilityUseCaseProvider,
      Provider<DismissNotificationCardUseCase> dismissNotificationCardUseCaseProvider,
      Provider<MarkNotificationPopupAsShownUseCase> markNotificationPopupAsShownUseCaseProvider,
      Provider<Store> storeProvider, Provider<Context> contextProvider,
      Provider<NotificationServices> notificationServicesProvider) {
    // Delegates straight to the private constructor without checking providers for null, so a null
    // provider fails only when get dereferences it.
    return new SharedNotificationViewModel_Factory(notificationMessageCardPrefManagerProvider, enablingNotificationUseCaseProvider, getNotificationSettingsDataUseCaseProvider, getMessageCardVisibilityUseCaseProvider, getNotificationPopupVisibilityUseCaseProvider, dismissNotificationCardUseCaseProvider, markNotificationPopupAsShownUseCaseProvider, storeProvider, contextProvider, notificationServicesProvider);
  }

  /**
   * The ten parameter types all differ, so arguments passed in the wrong order fail to compile
   * rather than mixing up dependencies.
   */
  public static SharedNotificationViewModel newInstance(
      NotificationMessageCardPrefManager notificationMessageCardPrefManager,
      EnablingNotificationUseCase enablingNotificationUseCase,
      GetNotificationSettingsDataUseCase getNotificationSettingsDataUseCase,
      GetMessageCardVisibilityUseCase getMessageCardVisibilityUseCase,
      GetNotificationPopupVisibilityUseCase getNotificationPopupVisibilityUseCase,
      DismissNotificationCardUseCase dismissNotificationCardUseCase,
      MarkNotificationPopupAsShownUseCase markNotificationPopupAsShownUseCase, Store store,
      Context context, NotificationServices notificationServices) {
    // Values are passed without null checks, so a null reaches the constructor unchanged.
    return new SharedNotificationViewModel(notificationMessageCardPrefManager, enablingNotificationUseCase, getNotificationSettingsDataUseCase, getMessageCardVisibilityUseCase, getNotificationPopupVisibilityUseCase, dismissNotificationCardUseCase, markNotificationPopupAsShownUseCase, store, context, notificationServices);
  }
}
