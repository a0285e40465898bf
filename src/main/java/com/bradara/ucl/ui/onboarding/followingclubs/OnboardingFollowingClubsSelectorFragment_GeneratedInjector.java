/*
 * Generated Hilt entry point whose single method performs field injection on
 * OnboardingFollowingClubsSelectorFragment and is called from the base inject.
 */
package com.bradara.ucl.ui.onboarding.followingclubs;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface OnboardingFollowingClubsSelectorFragment_GeneratedInjector {
    void injectFragment(OnboardingFollowingClubsSelectorFragment fragment);
}
