/*
 * Declares the fragment-component Hilt entry point whose single method
 * Hilt_CoefficientsFragment.inject calls, after a cast, to inject a CoefficientsFragment's
 * members.
 */
package com.bradara.ucl.ui.coefficients;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CoefficientsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CoefficientsFragment_GeneratedInjector {
  void injectCoefficientsFragment(CoefficientsFragment coefficientsFragment);
}
