/*
 * Requests the pager's public rank leaderboard for its userGuid, passing an empty string when that
 * guid is null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams

suspend fun fetchPublicRankLeaderboard(
    pager: LeaderBoardPager,
    params: PublicLeaderBoardParams
) = pager.getPublicRankLeaderboard(pager.userGuid ?: "", params)
