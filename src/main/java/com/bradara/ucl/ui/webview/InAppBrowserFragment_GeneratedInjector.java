/*
 * Fragment-component entry point with one injection method, which the browser fragment base
 * reaches by casting its component in inject().
 */
package com.bradara.ucl.ui.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InAppBrowserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InAppBrowserFragment_GeneratedInjector {
  void injectInAppBrowserFragment(InAppBrowserFragment inAppBrowserFragment);
}
