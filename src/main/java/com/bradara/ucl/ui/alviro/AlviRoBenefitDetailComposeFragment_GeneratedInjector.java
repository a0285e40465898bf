package com.bradara.ucl.ui.alviro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component. Hilt_AlviRoBenefitDetailComposeFragment casts its
 * component to this type to inject fields.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AlviRoBenefitDetailComposeFragment.class)
public interface AlviRoBenefitDetailComposeFragment_GeneratedInjector {
    void injectBenefitDetailFragment(AlviRoBenefitDetailComposeFragment alviRoBenefitDetailComposeFragment);
}
