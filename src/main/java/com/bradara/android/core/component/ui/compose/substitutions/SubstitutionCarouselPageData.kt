package com.bradara.android.core.component.ui.compose.substitutions

import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * playersSubstitution.first is shown as the player coming in and playersSubstitution.second as the
 * player going out.
 */
data class SubstitutionCarouselPageData(
    val teamName: String,
    val teamId: String,
    val minute: String,
    val playersSubstitution: Pair<PlayerPillData, PlayerPillData>,
    val teamLogo: ClubLogoData?
)
