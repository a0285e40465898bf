/*
 * Dagger String factory returning one constant text from every get().
 */
package com.bradara.ucl.ui.onboarding.permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingPermissionNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Equals OnboardingPermissionNotificationViewModel's fully qualified name; renaming or moving
    // that class requires updating it.
    return "com.bradara.ucl.ui.onboarding.permissions.OnboardingPermissionNotificationViewModel";
  }

  public static final class InstanceHolder {
  }
}
