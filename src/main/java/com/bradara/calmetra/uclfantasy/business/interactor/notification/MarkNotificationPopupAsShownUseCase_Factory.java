/*
 * Builds MarkNotificationPopupAsShownUseCase objects from a single PreferenceManager provider.
 * create only stores the provider. Each get() asks it for a PreferenceManager and passes that to
 * newInstance, which calls the use case's constructor, so the factory never caches a use case.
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
public final class MarkNotificationPopupAsShownUseCase_Factory implements Factory<MarkNotificationPopupAsShownUseCase> {
  // This provider is the only state the factory holds; it is set once in the constructor and never
  // reassigned.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private MarkNotificationPopupAsShownUseCase_Factory(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public MarkNotificationPopupAsShownUseCase get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static MarkNotificationPopupAsShownUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MarkNotificationPopupAsShownUseCase_Factory(preferenceManagerProvider);
  }

  public static MarkNotificationPopupAsShownUseCase newInstance(
      PreferenceManager preferenceManager) {
    return new MarkNotificationPopupAsShownUseCase(preferenceManager);
  }
}
