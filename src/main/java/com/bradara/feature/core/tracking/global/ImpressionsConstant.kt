package com.bradara.feature.core.tracking.global

/**
 * Ids of the tracked actions whose impressions and clicks are reported.
 */
object ImpressionsConstant {
    const val ACTION_REMOVE_MY_FAVOURITE_TEAM = "remove_my_favourite_team"
    const val ACTION_TEAM_FOLLOWING = "team_following"
}
