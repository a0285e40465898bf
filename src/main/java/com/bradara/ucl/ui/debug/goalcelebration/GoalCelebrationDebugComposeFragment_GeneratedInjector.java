/*
 * Declares a Hilt entry point installed in the fragment component;
 * Hilt_GoalCelebrationDebugComposeFragment.inject casts its generated component to this type and
 * calls the single method to inject that fragment's members.
 */
package com.bradara.ucl.ui.debug.goalcelebration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoalCelebrationDebugComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GoalCelebrationDebugComposeFragment_GeneratedInjector {
  void injectGoalCelebrationDebugComposeFragment(
      GoalCelebrationDebugComposeFragment goalCelebrationDebugComposeFragment);
}
