package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem

/**
 * Base class for items to be shown in Leaderboard screen
 * can be loader or leaderboard row
 */
sealed class BaseLBItemRow(val viewType: Int) {

    /**
     * Leaderboard row item
     */
    data class LBItemRow(
        val leaderboardItem: LeaderboardItem,
        val lbDropDownData: LBDropDownData?,
        val guid: String?,
        val isPublicLeaderBoardItem: Boolean
    ) : BaseLBItemRow(1)

    /**
     * Loader item
     */
    data class LoaderItemRow(
        val loading: Boolean = false,
        val hide: Boolean = false
    ) : BaseLBItemRow(2)
}
