/*
 * Hilt entry point in the fragment component; Hilt_AlviRoBackComposeFragment.inject casts its
 * generated component to this type and calls the method once to fill fields.
 */
package com.bradara.ucl.ui.alviro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AlviRoBackComposeFragment.class)
public interface AlviRoBackComposeFragment_GeneratedInjector {
    void injectAlviRoBackFragment(AlviRoBackComposeFragment alviRoBackComposeFragment);
}
