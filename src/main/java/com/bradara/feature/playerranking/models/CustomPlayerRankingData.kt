/*
 * Pairs a ranking type and its title builder with the mutable list of player rankings shown under
 * it.
 */
package com.bradara.feature.playerranking.models

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType

data class CustomPlayerRankingData(
    val type: CustomPlayerRankingType,
    val titleStringBuilder: ComposeStringBuilder,
    val items: ArrayList<PlayerRanking>
)
