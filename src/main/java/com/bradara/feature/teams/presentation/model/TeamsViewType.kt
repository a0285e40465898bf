package com.bradara.feature.teams.presentation.model

import com.bradara.feature.common.datamodels.general.CoreContent

/**
 * The team lists: all teams, followed, favourites, and the two onboarding steps. [contentType] is
 * the remote-settings content whose competitions give the list's genders (one tab each).
 */
enum class TeamsViewType(val contentType: CoreContent.Type) {
    TEAMS(CoreContent.Type.TEAMS),
    FOLLOWING(CoreContent.Type.FAVOURITE_FOLLOWED),
    FAVOURITES(CoreContent.Type.FAVOURITE_FOLLOWED),
    ONBOARDING_FOLLOWING(CoreContent.Type.ONBOARDING),
    ONBOARDING_FAVORITE(CoreContent.Type.ONBOARDING),
}
