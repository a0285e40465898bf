package com.bradara.feature.core.navigation

/**
 * Where the team selection screen is opened from: the user's teams or the profile.
 */
enum class LandeLiaUsage {
    YOUR_TEAMS,
    PROFILE
}
