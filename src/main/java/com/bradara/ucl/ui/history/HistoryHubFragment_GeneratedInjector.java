/*
 * Entry point in FragmentComponent through which Hilt_HistoryHubFragment.inject() injects a
 * HistoryHubFragment, reached by casting the fragment's generated component.
 */
package com.bradara.ucl.ui.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HistoryHubFragment.class)
public interface HistoryHubFragment_GeneratedInjector {
  void injectHistoryHubFragment(HistoryHubFragment paramHistoryHubFragment);
}
