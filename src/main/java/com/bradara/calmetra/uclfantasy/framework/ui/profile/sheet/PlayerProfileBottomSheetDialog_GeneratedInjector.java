/*
 * Entry point installed in FragmentComponent; its single method lets the Hilt base class pass a
 * PlayerProfileBottomSheetDialog to the component for field injection.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerProfileBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(value = {FragmentComponent.class})
public interface PlayerProfileBottomSheetDialog_GeneratedInjector {
  void injectPlayerProfileBottomSheetDialog(
      PlayerProfileBottomSheetDialog playerProfileBottomSheetDialog);
}
