package com.bradara.feature.core.navigation.onboarding.models

/**
 * What the user did on an onboarding screen; the onboarding flow moves on from it.
 */
enum class OnboardingAction {
    PICK_FOLLOWING_TEAMS_SUCCESS,
    PICK_FOLLOWING_TEAMS_SKIP,
    PICK_FAVOURITE_TEAMS_SUCCESS,
    PICK_FAVOURITE_TEAMS_SKIP,
    NOTIFICATION_PERMISSION_ACCEPTED,
    NOTIFICATION_PERMISSION_DENIED,
    NOTIFICATION_PERMISSION_SKIP,
}
