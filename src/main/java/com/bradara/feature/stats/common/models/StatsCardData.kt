/*
 * Holds one stats card: its statistic type, hub category, title text and the ranked rows it lists.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig

data class StatsCardData(
    val type: Stats.Type,
    val category: RSStatsHubConfig.Category,
    val title: ComposeStringBuilder,
    val items: List<StatsCardItemData>,
)
