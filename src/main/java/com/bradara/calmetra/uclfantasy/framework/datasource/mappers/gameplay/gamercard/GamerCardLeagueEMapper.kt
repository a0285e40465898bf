/*
 * Converts gamer-card league records between entity and domain forms, copying fields in
 * constructor order; both directions keep the raw trend string.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.toTrendEnum
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard.GamerCardLeagueE
import javax.inject.Inject

class GamerCardLeagueEMapper @Inject constructor() : EntityMapper<GamerCardLeagueE, GamerCardLeague> {
    /**
     * The trend string is copied as is and also parsed: "1" becomes 1 and then goes through
     * toTrendEnum, while null or non-numeric text gives a null enum.
     */
    override fun toDomain(entity: GamerCardLeagueE): GamerCardLeague = with(entity) {
        return GamerCardLeague(
            curRank, leagueCode, leagueId, leagueName, members, membersNotation, prvRank, trend, trend?.toIntOrNull()?.toTrendEnum()
        )
    }

    override fun toEntity(domain: GamerCardLeague): GamerCardLeagueE = with(domain) {
        return GamerCardLeagueE(
            curRank, leagueCode, leagueId, leagueName, members, membersNotation, prvRank, trend
        )
    }
}
