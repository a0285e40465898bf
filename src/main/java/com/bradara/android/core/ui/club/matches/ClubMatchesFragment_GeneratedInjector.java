/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * ClubMatchesFragment instance is handed over to have its members injected by inject.
 */
package com.bradara.android.core.ui.club.matches;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ClubMatchesFragment.class)
@GeneratedEntryPoint
public interface ClubMatchesFragment_GeneratedInjector {
  void inject(ClubMatchesFragment object);
}
