/*
 * Keeps the OnboardingDependencies it is given as the only state of this OnboardingFactory.
 */
package com.torsano.ui.onboarding;

public final class OnboardingDependencyHolder implements OnboardingFactory {
    public final OnboardingDependencies dependencies;

    public OnboardingDependencyHolder(OnboardingDependencies provider) {
        this.dependencies = provider;
    }
}
