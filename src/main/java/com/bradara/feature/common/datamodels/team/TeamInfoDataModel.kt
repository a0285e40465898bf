package com.bradara.feature.common.datamodels.team

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * A team as a table row shows it: its short name, its name and its logo.
 */
data class TeamInfoDataModel(
    val abbreviation: String,
    val name: String,
    val logoData: ClubLogoData,
)
