/*
 * Models the rows of a leaderboard list as one sealed type whose id comes from the subclass: the
 * loader row always passes "0", and a standings row passes its guid.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum

sealed class LeaderboardBodyItemData(val id: String) {
    data class LoaderItem(val isLoading: Boolean = false, val hide: Boolean = false) :
        LeaderboardBodyItemData("0")

    /**
     * guid defaults to "1", so standings rows built without a guid all share the id "1".
     */
    data class LeaderboardItem(
        val guid: String = "1",
        val rank: String,
        val trend: TrendEnum?,
        val teamName: String,
        val userName: String,
        val emojiUrl: String?,
        val statsColumns: List<StandingStatsColumn>,
        val isPublicLeaderBoardItem: Boolean = false,
        val isSelf: Boolean,
        val isDisabled: Boolean,
        val isTopPerformer: Boolean

    ) : LeaderboardBodyItemData(guid)
}
