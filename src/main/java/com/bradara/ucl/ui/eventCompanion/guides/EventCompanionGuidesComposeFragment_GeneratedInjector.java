/*
 * Hilt entry point installed in FragmentComponent; Hilt_EventCompanionGuidesComposeFragment casts
 * its generated component to this interface and calls its single method so the guides fragment
 * gets its dependencies.
 */
package com.bradara.ucl.ui.eventCompanion.guides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EventCompanionGuidesComposeFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface EventCompanionGuidesComposeFragment_GeneratedInjector {
  void injectEventCompanionGuidesFragment(EventCompanionGuidesComposeFragment eventCompanionGuidesComposeFragment);
}
