/*
 * Builds a domain PrivateLeagueItem from a stored CurrentE league row. Each nested member is
 * handed to the injected MemberEMapper, so the member conversion rules live in one place.
 * PrivateLeagueEMapper reuses this mapper for both its current and previous league lists.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pri

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.Member
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri.CurrentE
import javax.inject.Inject

class CurrentEMapper @Inject constructor(
    private val memberEMapper: MemberEMapper
) :
    EntityMapper<CurrentE, PrivateLeagueItem> {
    override fun toDomain(entity: CurrentE): PrivateLeagueItem {
        // Nullable text is normalised here: memberRequest is parsed as a number and a missing
        // shareLoad becomes an empty string. For example, "3" gives 3, while null or a non-numeric
        // "x" falls back to 0. A null member list stays null rather than empty, and
        // lpTourGamedayId surfaces as leagueTourId.
        return PrivateLeagueItem(
            isAdmin = entity.isAdmin,
            isDefaultLeague = entity.isDefaultLeague,
            isRequested = entity.isRequested,
            leagueCode = entity.leagueCode,
            leagueName = entity.leagueName,
            leagueTourId = entity.lpTourGamedayId,
            memberRequest = entity.memberRequest?.toIntOrNull() ?: 0,
            members = entity.memberES?.map(memberEMapper::toDomain) as ArrayList<Member>?,
            shareLoad = entity.shareLoad ?: "",
            totalLeagues = entity.totalLeagues,
            totalMembers = entity.totalMembers,
            totalMembersNotation = entity.totalMembersNotation,
            userLeagueId = entity.userLeagueId
        )
    }

    override fun toEntity(domain: PrivateLeagueItem): CurrentE {
        TODO("Not yet implemented")
    }
}
