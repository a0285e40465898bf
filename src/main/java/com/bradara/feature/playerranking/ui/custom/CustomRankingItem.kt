/*
 * Immutable value holder for one player entry in a custom ranking, combining player, team and
 * score fields.
 */
package com.bradara.feature.playerranking.ui.custom

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class CustomRankingItem(
    val avatar: String,
    val name: String,
    val teamLogo: ClubLogoData,
    val teamName: String,
    val position: String,
    val rankValue: String,
    val points: Int
)
