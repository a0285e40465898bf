/*
 * A Hilt entry point installed in FragmentComponent for SimulatorFragment.
 * Hilt_SimulatorFragment.inject calls its one method, injectFragment, to inject the fragment.
 */
package com.bradara.ucl.ui.simulator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SimulatorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SimulatorFragment_GeneratedInjector {
  void injectFragment(SimulatorFragment simulatorFragment);
}
