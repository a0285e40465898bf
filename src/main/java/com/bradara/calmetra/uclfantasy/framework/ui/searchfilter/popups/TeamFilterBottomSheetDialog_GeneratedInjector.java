/*
 * Entry point in FragmentComponent. Hilt_TeamFilterBottomSheetDialog casts its component to this
 * type and calls injectTeamFilterBottomSheetDialog to set the dialog's fields.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamFilterBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamFilterBottomSheetDialog_GeneratedInjector {
  void injectTeamFilterBottomSheetDialog(TeamFilterBottomSheetDialog teamFilterBottomSheetDialog);
}
