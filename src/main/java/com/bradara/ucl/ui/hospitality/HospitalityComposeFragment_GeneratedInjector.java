/*
 * Declares the inject entry point for HospitalityComposeFragment in Hilt's FragmentComponent. The
 * Hilt base fragment casts generatedComponent() to this type to call it.
 */
package com.bradara.ucl.ui.hospitality;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = HospitalityComposeFragment.class
)
@GeneratedEntryPoint
public interface HospitalityComposeFragment_GeneratedInjector {
    void inject(HospitalityComposeFragment fragment);

}
