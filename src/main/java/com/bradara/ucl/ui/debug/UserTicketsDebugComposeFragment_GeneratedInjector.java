/*
 * Declares the fragment-component Hilt entry point that
 * Hilt_UserTicketsDebugComposeFragment.inject casts its component to, so its one method can inject
 * a UserTicketsDebugComposeFragment.
 */
package com.bradara.ucl.ui.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserTicketsDebugComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserTicketsDebugComposeFragment_GeneratedInjector {
  void injectUserTicketsDebugComposeFragment(UserTicketsDebugComposeFragment fragment);
}
