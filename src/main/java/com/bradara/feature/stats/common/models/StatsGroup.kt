/*
 * Groups hub config categories under a display name and a separate tracking name.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.RSStatsHubConfig

data class StatsGroup(
    val groupName: String,
    val trackingGroupName: String,
    val categories: List<RSStatsHubConfig.Category>
)
