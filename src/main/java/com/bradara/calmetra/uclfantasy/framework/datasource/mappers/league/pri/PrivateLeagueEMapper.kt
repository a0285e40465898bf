/*
 * Assembles the domain PrivateLeague from its stored form. The current and previous league lists
 * both go through CurrentEMapper, and the optional summary goes through MLeagueInfoEMapper. Each
 * of the three parts is nullable and stays null when absent instead of becoming empty.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pri

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.MLeagueInfo
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri.PrivateLeagueE
import javax.inject.Inject

class PrivateLeagueEMapper @Inject constructor(
    private val currentEMapper: CurrentEMapper,
    private val mLeagueInfoEMapper: MLeagueInfoEMapper
) : EntityMapper<PrivateLeagueE, PrivateLeague> {
    override fun toDomain(entity: PrivateLeagueE): PrivateLeague {
        // Current and previous share one item mapper, so any change to CurrentEMapper affects both
        // lists alike.
        return PrivateLeague(
            current = entity.current?.map(currentEMapper::toDomain) as ArrayList<PrivateLeagueItem>?,
            mLeagueInfo = entity.mLeagueInfo?.let { mLeagueInfoEMapper.toDomain(it) },
            previous = entity.previous?.map(currentEMapper::toDomain) as ArrayList<PrivateLeagueItem>?
        )
    }

    override fun toEntity(domain: PrivateLeague): PrivateLeagueE {
        TODO("Not yet implemented")
    }
}
