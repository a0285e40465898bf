package com.bradara.feature.alviro.onboarding

/**
 * Layout ids of the fan pass onboarding layout (AlviRoOnboardingConstraintSet).
 */
enum class LayoutIds {
    TOP_IMAGE,
    BOTTOM_PANEL,
}
