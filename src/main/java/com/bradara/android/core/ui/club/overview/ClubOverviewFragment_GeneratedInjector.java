/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * ClubOverviewFragment instance is handed over to have its members injected by inject.
 */
package com.bradara.android.core.ui.club.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ClubOverviewFragment.class)
@GeneratedEntryPoint
public interface ClubOverviewFragment_GeneratedInjector {
  void inject(ClubOverviewFragment object);
}
