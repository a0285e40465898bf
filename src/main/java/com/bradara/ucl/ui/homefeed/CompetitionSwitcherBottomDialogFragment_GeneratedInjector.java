/*
 * Hilt entry point installed in FragmentComponent; Hilt_CompetitionSwitcherBottomDialogFragment
 * casts its generated component to this interface and calls injectFragment once on attach.
 */
package com.bradara.ucl.ui.homefeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CompetitionSwitcherBottomDialogFragment.class
)
public interface CompetitionSwitcherBottomDialogFragment_GeneratedInjector  {
  void injectFragment(CompetitionSwitcherBottomDialogFragment fragment);
}
