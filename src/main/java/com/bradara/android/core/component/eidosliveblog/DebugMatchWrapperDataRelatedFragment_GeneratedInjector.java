/*
 * Hilt entry point installed in the fragment component. Hilt_DebugMatchWrapperDataRelatedFragment
 * casts its generated component to this interface and calls injectFragment to fill the fragment's
 * injected members.
 */
package com.bradara.android.core.component.eidosliveblog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DebugMatchWrapperDataRelatedFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DebugMatchWrapperDataRelatedFragment_GeneratedInjector {
  void injectFragment(DebugMatchWrapperDataRelatedFragment fragment);
}
