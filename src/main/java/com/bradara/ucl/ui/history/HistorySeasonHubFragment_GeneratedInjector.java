/*
 * Entry point in FragmentComponent that Hilt_HistorySeasonHubFragment.inject() reaches by casting
 * its generated component, and calls at most once per fragment instance.
 */
package com.bradara.ucl.ui.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HistorySeasonHubFragment.class)
public interface HistorySeasonHubFragment_GeneratedInjector {
  void injectHistorySeasonHubFragment(HistorySeasonHubFragment paramHistorySeasonHubFragment);
}
