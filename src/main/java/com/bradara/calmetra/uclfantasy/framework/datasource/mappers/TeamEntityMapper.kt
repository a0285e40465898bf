package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.QualifiedStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.config.getLeagueTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.player.VsMatch
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.model.TeamEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.VsMatchEntity
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils

import javax.inject.Inject

class TeamEntityMapper @Inject constructor(
    private val dataStoreManagerImpl: DataStoreManagerImpl,
    private val store: Store,
    private val vsMatchEntityMapper: VsMatchEntityMapper
) : EntityMapper<TeamEntity, Team> {

    override fun toDomain(entity: TeamEntity): Team {
        val teamId = entity.id
        // Id 0 uses the league logo lookup, and any other id uses the team logo lookup. Both take
        // the id as a string, for example "0" or "52". A null config gives a null logoUrl.
        val logoUrl = if (teamId == 0) {
            // For league (teamId = 0)
            store.config?.getLeagueTeamLogoUrl(teamId.toString())
        } else {
            // For other teams, use the team logo
            store.config?.getTeamLogoUrl(teamId.toString())
        }
        // Missing strings become "" and a missing typeIsNational becomes -1. matchStartSeconds is
        // parsed from the first upcoming match's date using the pattern "MM/dd/yyyy HH:mm:ss".
        // upComingMatches stays null when the entity list is null.
        return Team(
            id = teamId,
            webName = entity.webName ?: "",
            qualifiesStatus = when (entity.htStatus) {
                // htStatus is compared with each status's statusCode. Any value that matches
                // neither code becomes NOT_APPLICABLE.
                QualifiedStatus.NOT_QUALIFIED.statusCode -> QualifiedStatus.NOT_QUALIFIED
                QualifiedStatus.QUALIFIED.statusCode -> QualifiedStatus.QUALIFIED
                else -> QualifiedStatus.NOT_APPLICABLE
            },
            offName = entity.offName ?: "",
            shortName = entity.shortName ?: "",
            typeIsNational = entity.typeIsNational ?: -1,
            countryCode = entity.countryCode ?: "",
            isEliminated = entity.isEliminated,
            logoUrl = logoUrl,
            matchStartSeconds = CalendarUtils.convertDateStringToMillis(entity.upComingList?.firstOrNull()?.matchDate, "MM/dd/yyyy HH:mm:ss"),
            upComingMatches = entity.upComingList?.map { vsMatchEntityMapper.toDomain(it) },
        )
    }

    override fun toEntity(domain: Team): TeamEntity {
        return TeamEntity(
            id = domain.id,
            webName = domain.webName,
            offName = domain.offName,
            shortName = domain.shortName,
            typeIsNational = domain.typeIsNational,
            countryCode = domain.countryCode,
            htStatus = domain.qualifiesStatus.statusCode,
            isEliminated = domain.isEliminated,
            upComingList = domain.upComingMatches?.map { vsMatchEntityMapper.toEntity(it) }
        )
    }
}
