/*
 * Implements Dagger's Factory interface for OnboardingPermissionNotificationViewModel with
 * Dagger's metadata annotations; it holds no state and takes no dependencies.
 */
package com.bradara.ucl.ui.onboarding.permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingPermissionNotificationViewModel_Factory implements Factory<OnboardingPermissionNotificationViewModel> {
  @Override
  public final OnboardingPermissionNotificationViewModel get() {
    throw null;
  }
}
