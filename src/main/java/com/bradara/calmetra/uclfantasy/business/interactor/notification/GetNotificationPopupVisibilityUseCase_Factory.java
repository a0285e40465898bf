/*
 * Builds GetNotificationPopupVisibilityUseCase objects from a single PreferenceManager provider.
 * create stores the provider without calling it. Each get() takes one PreferenceManager from it
 * and passes it to newInstance, which calls the use case's constructor, so every get() returns a
 * new use case.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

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
public final class GetNotificationPopupVisibilityUseCase_Factory implements Factory<GetNotificationPopupVisibilityUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private GetNotificationPopupVisibilityUseCase_Factory(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GetNotificationPopupVisibilityUseCase get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static GetNotificationPopupVisibilityUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new GetNotificationPopupVisibilityUseCase_Factory(preferenceManagerProvider);
  }

  // Callers that already hold a PreferenceManager can build the use case here directly. get() also
  // goes through this method, so both paths build the use case the same way.
  public static GetNotificationPopupVisibilityUseCase newInstance(
      PreferenceManager preferenceManager) {
    return new GetNotificationPopupVisibilityUseCase(preferenceManager);
  }
}
