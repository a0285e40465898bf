/*
 * Entry point installed in FragmentComponent. Hilt_SkillBottomSheetDialog casts its component to
 * this type so injectSkillBottomSheetDialog fills the dialog's fields.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SkillBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SkillBottomSheetDialog_GeneratedInjector {
  void injectSkillBottomSheetDialog(SkillBottomSheetDialog skillBottomSheetDialog);
}
