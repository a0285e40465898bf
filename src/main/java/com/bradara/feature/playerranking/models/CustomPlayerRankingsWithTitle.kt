/*
 * Settled form of a titled request, where the type widens to any CustomPlayerRankingType and
 * models is nullable.
 */
package com.bradara.feature.playerranking.models

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType

data class CustomPlayerRankingsWithTitle(
    val position: Int,
    val title: ComposeStringBuilder,
    val playerRankingType: CustomPlayerRankingType,
    val models: List<PlayerRanking>?
)
