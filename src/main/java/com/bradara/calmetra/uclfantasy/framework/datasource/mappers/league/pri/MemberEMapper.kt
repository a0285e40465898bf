/*
 * Turns a stored MemberE league member into the domain Member. Every field is copied across, and
 * one extra field, profilePicUrl, is derived from the avatar template.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.league.pri

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.Member
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri.MemberE
import javax.inject.Inject

class MemberEMapper @Inject constructor() : EntityMapper<MemberE, Member> {
    override fun toDomain(entity: MemberE): Member {
        // profilePicUrl is avatarId with the {size} placeholder filled by 90 and {ratio} removed,
        // so "a/{size}{ratio}.png" becomes "a/90.png". A null avatarId gives a null URL, and
        // avatarId itself is still copied unchanged.
        return Member(
            avatarId = entity.avatarId,
            currentGdPoints = entity.currentGdPoints,
            guid = entity.guid,
            isAdmin = entity.isAdmin,
            isLocked = entity.isLocked,
            leagueId = entity.leagueId,
            level = entity.level,
            levelName = entity.levelName,
            memberInfo = entity.memberInfo,
            notation = entity.notation,
            overallPoint = entity.overallPoint,
            rank = entity.rank,
            teamName = entity.teamName,
            totalMembers = entity.totalMembers,
            trend = entity.trend,
            userId = entity.userId,
            userName = entity.userName,
            userTeamId = entity.userTeamId,
            profilePicUrl = entity.avatarId?.replace("{size}", "90")?.replace("{ratio}", "")
        )
    }

    override fun toEntity(domain: Member): MemberE {
        TODO("Not yet implemented")
    }
}
