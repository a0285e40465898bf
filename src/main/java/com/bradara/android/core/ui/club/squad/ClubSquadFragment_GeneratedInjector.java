/*
 * Hilt entry point on the fragment component; Hilt_ClubSquadFragment casts its component to this
 * type and calls injectSquadFragment while its componentInjected flag is still false.
 */
package com.bradara.android.core.ui.club.squad;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ClubSquadFragment.class)
public interface ClubSquadFragment_GeneratedInjector {
  void injectSquadFragment(ClubSquadFragment clubSquadFragment);
}
