/*
 * Hilt entry point in the fragment component; Hilt_AudioDescriptiveLanguageSelectorFragment casts
 * the component from its own FragmentComponentManager to it to inject
 * AudioDescriptiveLanguageSelectorFragment on first attach.
 */
package com.bradara.ucl.ui.audiodescriptive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AudioDescriptiveLanguageSelectorFragment.class
)
@GeneratedEntryPoint
public interface AudioDescriptiveLanguageSelectorFragment_GeneratedInjector {
  void injectAudioDescriptiveLanguageSelector(
      AudioDescriptiveLanguageSelectorFragment audioDescriptiveLanguageSelectorFragment);
}
