/*
 * Entry point installed in the fragment component, so that component implements this method; the
 * TV fragment base casts its component to this type to inject members.
 */
package com.bradara.ucl.ui.uefatv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UefaTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UefaTvFragment_GeneratedInjector {
  void injectUefaTvFragment(UefaTvFragment uefaTvFragment);
}
