package com.torsano.ui.onboarding

/**
 * The onboarding that StoryPagerActivity opens on tablets: OnboardingActivity under its own
 * manifest entry, where the window keeps the size its theme gives.
 */
internal class OnboardingActivityTablet : OnboardingActivity()
