/*
 * Hilt entry point in the fragment component that Hilt_AudioDescriptiveFragment casts its
 * component to in order to inject an AudioDescriptiveFragment once.
 */
package com.bradara.ucl.ui.audiodescriptive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AudioDescriptiveFragment.class
)
@GeneratedEntryPoint
public interface AudioDescriptiveFragment_GeneratedInjector {
  void injectAudioDescriptive(AudioDescriptiveFragment audioDescriptiveFragment);
}
