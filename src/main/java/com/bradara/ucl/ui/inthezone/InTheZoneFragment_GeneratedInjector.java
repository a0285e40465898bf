/*
 * Declares the inject entry point for InTheZoneFragment in Hilt's FragmentComponent. The Hilt base
 * class casts generatedComponent() to this type before calling it.
 */
package com.bradara.ucl.ui.inthezone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = InTheZoneFragment.class
)
@GeneratedEntryPoint
public interface InTheZoneFragment_GeneratedInjector {
    void inject(InTheZoneFragment fragment);

}
