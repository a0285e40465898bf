/*
 * Declares the entry point through which the FragmentComponent injects a
 * CreateOrJoinBottomSheetDialogFragment. Hilt_CreateOrJoinBottomSheetDialogFragment.inject() casts
 * its component to this interface and calls its single method with itself.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateOrJoinBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateOrJoinBottomSheetDialogFragment_GeneratedInjector {
  void injectCreateOrJoinBottomSheetDialogFragment(
      CreateOrJoinBottomSheetDialogFragment createOrJoinBottomSheetDialogFragment);
}
