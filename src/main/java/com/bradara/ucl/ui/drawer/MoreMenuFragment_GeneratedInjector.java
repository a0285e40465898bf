/*
 * Hilt entry point in FragmentComponent; Hilt_MoreMenuFragment casts its generated component to
 * this interface and calls its one method to inject the fragment.
 */
package com.bradara.ucl.ui.drawer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MoreMenuFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MoreMenuFragment_GeneratedInjector {
  void injectMoreMenuFragment(MoreMenuFragment moreMenuFragment);
}
