package com.bradara.feature.draw.ui.models

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * One entry a round: its title (null for a single round) and its ties as team pairs.
 */
data class KnockOutDrawResultData(
    val data: List<Pair<ComposeStringBuilder?, List<Pair<DrawBaseTeam, DrawBaseTeam>>>>
) : DrawResultData()
