package com.bradara.ucl.ui.onboarding.permissions;

import android.os.Bundle;

/**
 * Builds fragment arguments for {@link OnboardingPermissionNotificationFragment}
 */
public final class OnboardingPermissionNotificationFragmentBuilder {

  /**
   * Arguments collect in this one bundle, which is created once and never reassigned.
   */
  public final Bundle args = new Bundle();
}
