/*
 * Hilt entry point installed in FragmentComponent; Hilt_OnboardingPermissionNotificationFragment
 * casts its generated component to this interface and calls injectFragment from inject(), at most
 * once per instance.
 */
package com.bradara.ucl.ui.onboarding.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnboardingPermissionNotificationFragment.class
)
public interface OnboardingPermissionNotificationFragment_GeneratedInjector  {
  void injectFragment(OnboardingPermissionNotificationFragment fragment);
}
