package com.bradara.feature.stats.common.models

/**
 * trackingGroupName is kept apart from the display groupName for analytics.
 */
data class StatsGroup(
    val groupName: String,
    val trackingGroupName: String,
    val categories: ArrayList<StatsCategory>
)
