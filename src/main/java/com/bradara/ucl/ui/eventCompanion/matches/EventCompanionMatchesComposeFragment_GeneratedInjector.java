/*
 * Declares the Hilt entry point for EventCompanionMatchesComposeFragment, installed in
 * FragmentComponent. Hilt_EventCompanionMatchesComposeFragment calls its inject method once per
 * fragment instance.
 */
package com.bradara.ucl.ui.eventCompanion.matches;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventCompanionMatchesComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventCompanionMatchesComposeFragment_GeneratedInjector {
  void inject(EventCompanionMatchesComposeFragment eventCompanionMatchesComposeFragment);
}
