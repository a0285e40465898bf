/*
 * Team data shaped for display on player pages.
 */
package com.bradara.feature.playerpages.models

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * url and logoData may be null; toTeamUIModel sets isClickable from the confederation.
 */
data class TeamUIModel(
    val name: String,
    val id: String,
    val logoData: ClubLogoData?,
    val shouldOpenInBrowser: Boolean,
    val url: String?,
    val isClickable: Boolean,
    val isNationalTeam: Boolean
)
