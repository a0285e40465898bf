/*
 * Converts a public league entity into its domain item. It copies the fields across, works out the
 * leaderboard type from the string type id, and picks a team logo URL only for club leagues, using
 * the shared store's config.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pub

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.getLeagueTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pub.PublicLeagueE
import javax.inject.Inject

class PublicLeagueEMapper
@Inject
constructor(
    private val store: Store
) : EntityMapper<PublicLeagueE, PublicLeagueItem> {
    // The type lookup runs twice, once for publicLeagueType and once for the logo choice. Both use
    // the same rule with the same OVERALL fallback, so the two results always agree.
    override fun toDomain(entity: PublicLeagueE): PublicLeagueItem {

        return PublicLeagueItem(
            countrycode = entity.countrycode,
            isPtCalDoneForFirstMd = entity.isPtCalDoneForFirstMd,
            leagueName = entity.leagueName,
            points = entity.points,
            rank = entity.rank,
            showListFlag = entity.showListFlag,
            teamId = entity.teamId,
            totUserCnt = entity.totUserCnt,
            totUserCntNew = entity.totUserCntNew,
            trend = entity.trend,
            typeId = entity.typeId,
            publicLeagueType = PublicLeaderboardType.values().find {
                // Each enum entry's numeric typeId is turned into a string so it can match the
                // entity's string typeId. A null or unmatched value falls back to OVERALL.
                it.typeId.toString() == entity.typeId
            } ?: PublicLeaderboardType.OVERALL,
            teamLogoUrl = when (
                PublicLeaderboardType.values().find {
                    it.typeId.toString() == entity.typeId
                } ?: PublicLeaderboardType.OVERALL
            ) {
                PublicLeaderboardType.CLUB -> {
                    // A team id of zero calls getLeagueTeamLogoUrl with the key "0" instead of the
                    // per-team lookup. Any other id goes through getTeamLogoUrl, and a null team
                    // id or a null store config gives a null URL.
                    if (entity.teamId == 0) {
                        store.config?.getLeagueTeamLogoUrl("0")
                    } else {
                        entity.teamId?.toInt()?.let {
                            store.config?.getTeamLogoUrl(it.toString())
                        }
                    }
                }

                else -> {
                    // Every non-club leaderboard type, including the OVERALL fallback, gets no
                    // logo.
                    null
                }
            }
        )
    }

    override fun toEntity(domain: PublicLeagueItem): PublicLeagueE {
        TODO("Not yet implemented")
    }
}
