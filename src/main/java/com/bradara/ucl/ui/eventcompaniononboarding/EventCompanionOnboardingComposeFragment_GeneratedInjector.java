/*
 * Declares the FragmentComponent entry point through which
 * Hilt_EventCompanionOnboardingComposeFragment runs one inject call on
 * EventCompanionOnboardingComposeFragment per instance.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventCompanionOnboardingComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventCompanionOnboardingComposeFragment_GeneratedInjector {
  void inject(EventCompanionOnboardingComposeFragment eventCompanionOnboardingComposeFragment);
}
