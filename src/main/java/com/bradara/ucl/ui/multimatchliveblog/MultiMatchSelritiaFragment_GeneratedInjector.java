/*
 * Entry point installed in FragmentComponent. Hilt_MultiMatchSelritiaFragment casts its
 * generatedComponent() to this type and calls injectFragment with itself during attach.
 */
package com.bradara.ucl.ui.multimatchliveblog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultiMatchSelritiaFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MultiMatchSelritiaFragment_GeneratedInjector {
  void injectFragment(MultiMatchSelritiaFragment multiMatchSelritiaFragment);
}
