/*
 * Holder class for two nested Hilt modules tied to OnboardingGdprViewModel; neither declares any
 * members.
 */
package com.bradara.ucl.ui.onboarding.gdpr;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class OnboardingGdprViewModel_HiltModules {

    /**
     * Abstract module with an empty body.
     */
    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    /**
     * Final module class with an empty body.
     */
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
