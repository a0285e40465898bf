package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.MatchEntity
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts the fixtures feed's matches: the teams' flags come from the config's image endpoint,
 * the kick-off and lock times are turned from the servers' time into local time, and the cancel
 * status is read by its name (any other text is none).
 */
@Singleton
class MatchEntityMapper @Inject constructor(
    private val store: Store
) : EntityMapper<MatchEntity, Match> {

    /**
     * Reads config once, so every derived field of this match comes from the same snapshot;
     * matches mapped before a config is loaded carry no flags.
     */
    override fun toDomain(entity: MatchEntity): Match {
        val config = store.config
        // With no config, 0 is handed to convertCestToLocal as the offset, and both flag URLs stay
        // null.
        val offset = config?.offset ?: 0
        // Raw dateTime and dateTimeLock are kept as they are, and their local forms go in the
        // WithOffset fields. Each local form is null when its raw time is null. The raw strings
        // must fit the pattern MM/dd/yyyy HH:mm:ss given to the converter.
        return Match(
            aggDescription = entity.aggDescription,
            aggFlag = entity.aggFlag,
            atAggScore = entity.atAggScore,
            atCCode = entity.atCCode,
            atId = entity.atId,
            atName = entity.atName,
            atScore = entity.atScore,
            atShortName = entity.atShortName,
            dateTime = entity.dateTime,
            dateTimeLock = entity.dateTimeLock,
            gameNo = entity.gameNo,
            gdId = entity.gdId,
            gmIsCurrent = entity.gmIsCurrent,
            gmIsLocked = entity.gmIsLocked,
            groupId = entity.groupId,
            groupName = entity.groupName,
            htAggScore = entity.htAggScore,
            htCCode = entity.htCCode,
            htId = entity.htId,
            htName = entity.htName,
            htScore = entity.htScore,
            htShortName = entity.htShortName,
            isFeedLive = entity.isFeedLive,
            isLive = entity.isLive,
            lineupAnnounced = entity.lineupAnnounced,
            mId = entity.mId,
            matchStatus = entity.matchStatus,
            mdName = entity.mdName,
            stadiumId = entity.stadiumId,
            stadiumName = entity.stadiumName,
            stadiumThumb = entity.stadiumThumb,
            teamSc = entity.teamSc,
            teamScEndDate = entity.teamScEndDate,
            teamScStartDate = entity.teamScStartDate,
            venueCountryCode = entity.venueCountryCode,
            venueId = entity.venueId,
            venueName = entity.venueName,
            matchCancelStatus = MatchCancelState.entries.firstOrNull {
                // The name is compared ignoring case, so a feed value that differs from a
                // constant's name only in letter case still matches; null or unknown text gives
                // null.
                it.name.equals(entity.matchCancelStatus, ignoreCase = true)
            },
            hTeamFlagUrl = entity.htId?.let { config?.getTeamLogoUrl(it.toString()) },
            aTeamFlagUrl = entity.atId?.let { config?.getTeamLogoUrl(it.toString()) },
            dateTimeLocalWithOffset = entity.dateTime?.let { convertCestToLocal(it, offset, "MM/dd/yyyy HH:mm:ss") },
            dateTimeLockLocalWithOffset = entity.dateTimeLock?.let { convertCestToLocal(it, offset, "MM/dd/yyyy HH:mm:ss") },
        )
    }

    override fun toEntity(domain: Match): MatchEntity {
        return MatchEntity(
            aggDescription = domain.aggDescription,
            aggFlag = domain.aggFlag,
            atAggScore = domain.atAggScore,
            atCCode = domain.atCCode,
            atId = domain.atId,
            atName = domain.atName,
            atScore = domain.atScore,
            atShortName = domain.atShortName,
            dateTime = domain.dateTime,
            dateTimeLock = domain.dateTimeLock,
            gameNo = domain.gameNo,
            gdId = domain.gdId,
            gmIsCurrent = domain.gmIsCurrent,
            gmIsLocked = domain.gmIsLocked,
            groupId = domain.groupId,
            groupName = domain.groupName,
            htAggScore = domain.htAggScore,
            htCCode = domain.htCCode,
            htId = domain.htId,
            htName = domain.htName,
            htScore = domain.htScore,
            htShortName = domain.htShortName,
            isFeedLive = domain.isFeedLive,
            isLive = domain.isLive,
            lineupAnnounced = domain.lineupAnnounced,
            mId = domain.mId,
            matchStatus = domain.matchStatus,
            mdName = domain.mdName,
            stadiumId = domain.stadiumId,
            stadiumName = domain.stadiumName,
            stadiumThumb = domain.stadiumThumb,
            teamSc = domain.teamSc,
            teamScEndDate = domain.teamScEndDate,
            teamScStartDate = domain.teamScStartDate,
            venueCountryCode = domain.venueCountryCode,
            venueId = domain.venueId,
            venueName = domain.venueName,
            matchCancelStatus = domain.matchCancelStatus?.name,
        )
    }
}
