/*
 * Installed in the fragment component, which therefore implements this single method; the video
 * fragment base casts generatedComponent() to this type and calls it from inject().
 */
package com.bradara.ucl.ui.uefatv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UefaTvVideoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UefaTvVideoFragment_GeneratedInjector {
  void injectUefaTvVideoFragment(UefaTvVideoFragment uefaTvVideoFragment);
}
