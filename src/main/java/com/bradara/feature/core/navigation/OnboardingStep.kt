package com.bradara.feature.core.navigation

/**
 * A step of the onboarding flow: the club pickers and the notification permission screen, with
 * UNKNOWN before the flow has worked out the step, and DONE and NO_ONBOARDING_NEEDED at its end.
 */
enum class OnboardingStep {
    UNKNOWN,
    PICK_FOLLOWING_TEAMS,
    PICK_FAVOURITE_TEAM,
    NOTIFICATION_PERMISSION,
    DONE,
    NO_ONBOARDING_NEEDED,
}
