/*
 * Members injector for OnboardingPermissionNotificationFragment; injectMembers assigns no fields,
 * so applying it leaves the fragment as it was.
 */
package com.bradara.ucl.ui.onboarding.permissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingPermissionNotificationFragment_MembersInjector implements MembersInjector<OnboardingPermissionNotificationFragment> {
  @Override
  public void injectMembers(OnboardingPermissionNotificationFragment instance) {
  }
}
