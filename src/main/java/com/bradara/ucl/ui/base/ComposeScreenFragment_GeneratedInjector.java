/*
 * Declares the fragment-component Hilt entry point whose single method
 * Hilt_ComposeScreenFragment.inject calls, after a cast, to inject a ComposeScreenFragment's
 * members.
 */
package com.bradara.ucl.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeScreenFragment_GeneratedInjector {
  void injectComposeScreenFragment(ComposeScreenFragment composeScreenFragment);
}
