/*
 * Builds the league-settings domain data from its entity. The league details are copied field by
 * field, and each member entity becomes a MemberDetail whose lock flag is converted to a lock
 * status.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.settings

import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.LeagueDetail
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.LeagueSettingMembers
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.toMemberLockStatus
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.settings.LeagueSettingMembersE
import javax.inject.Inject

class LeagueSettingMemberEMapper @Inject constructor() :
    EntityMapper<LeagueSettingMembersE, LeagueSettingMembers> {
    override fun toDomain(entity: LeagueSettingMembersE): LeagueSettingMembers {
        // A LeagueDetail is always built, even when entity.leagueDetails is null, and then every
        // field in it is null. The arguments are positional, so their order must follow the
        // LeagueDetail constructor.
        return LeagueSettingMembers(
            leagueDetails = LeagueDetail(
                entity.leagueDetails?.isAdmin,
                entity.leagueDetails?.isDefaultLeague,
                entity.leagueDetails?.leagueCode,
                entity.leagueDetails?.leagueName,
                entity.leagueDetails?.retType,
                entity.leagueDetails?.shareLoad,
                entity.leagueDetails?.totalMember,
                entity.leagueDetails?.totalMembersNotation
            ),
            memberDetails = entity.memberDetails?.map {
                // These are positional arguments too, so adding or reordering MemberDetail fields
                // means updating this call to match. isLocked is the only field that is converted
                // rather than copied.
                MemberDetail(
                    it.avatarId,
                    it.cfUserLeagueid,
                    it.cfUserTourTeamid,
                    it.cfUserid,
                    it.isAdmin,
                    it.level,
                    it.levelName,
                    it.rno,
                    it.socialId,
                    it.teamName,
                    it.userGuid,
                    it.userName,
                    it.isLocked.toMemberLockStatus()
                )
            } ?: emptyList()
        )
    }

    override fun toEntity(domain: LeagueSettingMembers): LeagueSettingMembersE {
        TODO("Not yet implemented")
    }
}
