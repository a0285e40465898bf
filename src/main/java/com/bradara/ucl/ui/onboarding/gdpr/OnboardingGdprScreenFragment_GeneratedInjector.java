/*
 * Hilt entry point for OnboardingGdprScreenFragment, reached by casting the generated component in
 * the base class inject method.
 */
package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface OnboardingGdprScreenFragment_GeneratedInjector {
    void injectFragment(OnboardingGdprScreenFragment fragment);
}
