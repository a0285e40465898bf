/*
 * Hilt entry point installed in FragmentComponent; Hilt_DrawDetailComposeFragment casts its
 * generated component to this interface and calls its single method to inject the fragment.
 */
package com.bradara.ucl.ui.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DrawDetailComposeFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface DrawDetailComposeFragment_GeneratedInjector {
  void injectDrawDetailFragment(DrawDetailComposeFragment drawDetailComposeFragment);
}
