/*
 * Entry point on the fragment component whose single method performs member injection of a
 * LeaguesFragment. Hilt_LeaguesFragment casts its component to this type in order to inject.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeaguesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LeaguesFragment_GeneratedInjector {
  void injectLeaguesFragment(LeaguesFragment leaguesFragment);
}
