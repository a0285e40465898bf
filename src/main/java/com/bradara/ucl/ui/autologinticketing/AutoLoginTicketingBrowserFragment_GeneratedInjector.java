/*
 * Declares a Hilt entry point, installed in the fragment component, whose one method
 * Hilt_AutoLoginTicketingBrowserFragment.inject calls after a cast to fill an
 * AutoLoginTicketingBrowserFragment's injected members.
 */
package com.bradara.ucl.ui.autologinticketing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoLoginTicketingBrowserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoLoginTicketingBrowserFragment_GeneratedInjector {
  void injectAutoLoginTicketingBrowserFragment(
      AutoLoginTicketingBrowserFragment autoLoginTicketingBrowserFragment);
}
