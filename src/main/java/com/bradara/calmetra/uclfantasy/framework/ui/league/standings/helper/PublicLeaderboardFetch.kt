/*
 * Forwards the params to the pager's public leaderboard call and returns whatever that suspending
 * call returns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams

suspend fun fetchPublicLeaderboard(
    pager: LeaderBoardPager, params: PublicLeaderBoardParams
) = pager.getPublicLeaderboard(params)
