/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * ClubGroupFragment instance is handed over to have its members injected by inject.
 */
package com.bradara.android.core.ui.club.group;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ClubGroupFragment.class)
@GeneratedEntryPoint
public interface ClubGroupFragment_GeneratedInjector {
  void inject(ClubGroupFragment object);
}
