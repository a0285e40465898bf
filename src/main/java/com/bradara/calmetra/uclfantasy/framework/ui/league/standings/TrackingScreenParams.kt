/*
 * Picks the analytics screen name and fills its placeholders for league standings from the league
 * info and the selected matchday entry. Public leagues split by leaderboard type into country,
 * club or world screens, and all other cases count as a private standing. The function returns the
 * matchday tracking key paired with the parameters, and both are null when there is no dropdown
 * item or key.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import android.os.Bundle
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle

internal fun LeagueStandingViewModel.trackingScreenParams(data: LeagueInfoBundle?, item: LBDropDownData?): Pair<String?, Bundle?> {
    val matchDate = item?.matchDayTrackingKey
    val screenParams = item?.matchDayTrackingKey?.let { matchDay ->
        if (data?.isPublicLeague == true) {
            when (data.publicLeagueType) {
                PublicLeaderboardType.COUNTRY -> {
                    item.mdId
                    // A missing league name becomes an empty country value, so tracking still
                    // happens.
                    val country = data.leagueName.orEmpty()
                    track.getScreenParams(
                        TrackConstant.FANTASY_PUBLIC_STANDING_COUNTRY.screenName,
                        "{{country}}" to country,
                        "{{matchday}}" to matchDay,
                    )
                }

                PublicLeaderboardType.CLUB -> {
                    val team = data.teamName.orEmpty()
                    track.getScreenParams(
                        TrackConstant.FANTASY_PUBLIC_STANDING_TEAM.screenName,
                        "{{team}}" to team,
                        "{{matchday}}" to matchDay,
                    )
                }

                else -> {
                    track.getScreenParams(
                        TrackConstant.FANTASY_PUBLIC_STANDING_WORLD.screenName,
                        "{{matchday}}" to matchDay,
                    )
                }
            }
        } else {
            track.getScreenParams(
                TrackConstant.FANTASY_PRIVATE_STANDING.screenName, "{{matchday}}" to matchDay
            )
        }
    }
    return matchDate to screenParams
}
