/*
 * Entry point installed in FragmentComponent. Hilt_UpdateDialogFragment casts its
 * generatedComponent() to this type and calls injectFragment with itself.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateDialogFragment_GeneratedInjector {
  void injectFragment(UpdateDialogFragment updateDialogFragment);
}
