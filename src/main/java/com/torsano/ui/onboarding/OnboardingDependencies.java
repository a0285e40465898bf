/*
 * Holds three onboarding providers, stateProvider, actionProvider and settingsProvider, assigned
 * by position in constructor order. It only stores the providers and never calls them.
 */
package com.torsano.ui.onboarding;

import dagger.internal.Provider;

public final class OnboardingDependencies {
    public final Provider stateProvider;
    public final Provider actionProvider;
    public final Provider settingsProvider;

    public OnboardingDependencies(Provider provider, Provider provider2, Provider provider3) {
        this.stateProvider = provider;
        this.actionProvider = provider2;
        this.settingsProvider = provider3;
    }
}
