package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.toFixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile.FixtureEntity
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import javax.inject.Inject

/**
 * Converts the popup stats feed's fixtures: the teams' flags come from the config's image
 * endpoint, the kick-off is turned from the servers' time into local time, and a postponed match
 * (isMatchPostponed 1) gets the postponed cancel state.
 */
class FixtureEntityMapper @Inject constructor(
    private val store: Store
) : EntityMapper<FixtureEntity, Fixture> {

    override fun toDomain(entity: FixtureEntity): Fixture {
        // Read once per call. When the Store holds no config, both flag urls come out null and the
        // time is converted with an offset of 0.
        val config = store.config
        // Only isMatchPostponed equal to 1 gives POSTPONED; 0, null or any other number leaves the
        // cancel state null. A null team id skips the logo lookup, and otherwise the id goes to
        // getTeamLogoUrl as its string, so team 7 is looked up as "7".
        return Fixture(
            atCCode = entity.atCCode,
            atId = entity.atId,
            atName = entity.atName,
            atScore = entity.atScore,
            atShortName = entity.atShortName,
            selfTeamId = entity.selfTeamId,
            cCode = entity.cCode,
            dateTime = entity.dateTime,
            gdIsCurrent = entity.gdIsCurrent,
            gdIsLocked = entity.gdIsLocked,
            gdNo = entity.gdNo,
            groupId = entity.groupId,
            groupName = entity.groupName,
            htCCode = entity.htCCode,
            htId = entity.htId,
            htName = entity.htName,
            htScore = entity.htScore,
            htShortName = entity.htShortName,
            matchCancelStatus = if (entity.isMatchPostponed == 1) MatchCancelState.POSTPONED else null,
            mId = entity.mId,
            matchStatus = entity.matchStatus,
            matchTime = entity.matchTime,
            mdId = entity.mdId,
            phId = entity.phId,
            rId = entity.rId,
            round = entity.round,
            sessionId = entity.sessionId,
            venue = entity.venue,
            venueId = entity.venueId,
            hTeamFlagUrl = entity.htId?.let { config?.getTeamLogoUrl(it.toString()) },
            aTeamFlagUrl = entity.atId?.let { config?.getTeamLogoUrl(it.toString()) },
            dateTimeLocalWithOffset = entity.dateTime?.let {
                // The feed's time has to fit month/day/year with a 24-hour hours:minutes:seconds.
                // A null dateTime skips the conversion and leaves the local value null.
                convertCestToLocal(it, config?.offset ?: 0, "MM/dd/yyyy HH:mm:ss")
            },
            htPtId = entity.htPtId,
            htPtName = entity.htPtName,
            htPtResName = entity.htPtResName,
            atPtId = entity.atPtId,
            atPtName = entity.atPtName,
            atPtResName = entity.atPtResName,
            fixPhId = entity.fixPhId?.toFixturePhaseIdEnum()
        )
    }

    /**
     * Postponed maps back to 1 and anything else to 0, so a feed flag that was null or another
     * number comes back as 0. The phase is written as the enum's id, or null when there is no
     * phase.
     */
    override fun toEntity(domain: Fixture): FixtureEntity = FixtureEntity(
        atCCode = domain.atCCode,
        atId = domain.atId,
        atName = domain.atName,
        atScore = domain.atScore,
        atShortName = domain.atShortName,
        selfTeamId = domain.selfTeamId,
        cCode = domain.cCode,
        dateTime = domain.dateTime,
        gdIsCurrent = domain.gdIsCurrent,
        gdIsLocked = domain.gdIsLocked,
        gdNo = domain.gdNo,
        groupId = domain.groupId,
        groupName = domain.groupName,
        htCCode = domain.htCCode,
        htId = domain.htId,
        htName = domain.htName,
        htScore = domain.htScore,
        htShortName = domain.htShortName,
        isMatchPostponed = if (domain.matchCancelStatus == MatchCancelState.POSTPONED) 1 else 0,
        mId = domain.mId,
        matchStatus = domain.matchStatus,
        matchTime = domain.matchTime,
        mdId = domain.mdId,
        phId = domain.phId,
        rId = domain.rId,
        round = domain.round,
        sessionId = domain.sessionId,
        venue = domain.venue,
        venueId = domain.venueId,
        htPtId = domain.htPtId,
        htPtName = domain.htPtName,
        htPtResName = domain.htPtResName,
        atPtId = domain.atPtId,
        atPtName = domain.atPtName,
        atPtResName = domain.atPtResName,
        fixPhId = domain.fixPhId?.id
    )
}
