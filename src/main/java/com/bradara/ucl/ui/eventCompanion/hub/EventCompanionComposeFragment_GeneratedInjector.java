/*
 * Declares a Hilt entry point installed in FragmentComponent; Hilt_EventCompanionComposeFragment
 * casts its component to this type and calls inject once to fill EventCompanionComposeFragment's
 * members.
 */
package com.bradara.ucl.ui.eventCompanion.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventCompanionComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventCompanionComposeFragment_GeneratedInjector {
  void inject(EventCompanionComposeFragment eventCompanionComposeFragment);
}
