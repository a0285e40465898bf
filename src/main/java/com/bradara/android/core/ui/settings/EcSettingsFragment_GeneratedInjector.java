/*
 * Hilt entry point in the fragment component whose one method lets that component inject an
 * EcSettingsFragment instance.
 */
package com.bradara.android.core.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EcSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EcSettingsFragment_GeneratedInjector {
  void injectEcSettingsFragment(EcSettingsFragment ecSettingsFragment);
}
