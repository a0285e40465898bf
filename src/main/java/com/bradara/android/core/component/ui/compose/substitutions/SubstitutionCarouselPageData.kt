package com.bradara.android.core.component.ui.compose.substitutions

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * substitution.first is shown as the player coming in and substitution.second as the player going
 * out.
 */
data class SubstitutionCarouselPageData(
    val teamName: String,
    val teamId: String,
    val minuteText: String,
    val substitution: Pair<PlayerData, PlayerData>,
    val teamLogo: ClubLogoData?
)
