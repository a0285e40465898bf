package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FixtureEntityMapper @Inject constructor(
    private val matchEntityMapper: MatchEntityMapper,
    private val store: Store
) : EntityMapper<FixtureEntity, Fixture> {
    override fun toDomain(entity: FixtureEntity): Fixture {
        // A null matchEntities list stays null here, but toEntity turns a null match list into an
        // empty one, so a round trip changes null to empty. For the local deadline, a missing
        // deadline is passed as an empty string, and the offset falls back to 0 when either the
        // config or its offset is missing. The two patterns passed are a 24-hour date-time and a
        // 12-hour one with an AM/PM marker.
        return Fixture(
            deadline = entity.deadline,
            gameday = entity.gameday,
            gamedayNew = entity.gamedayNew,
            gdIsCurrent = entity.gdIsCurrent,
            gdIsLocked = entity.gdIsLocked,
            isActNewUser = entity.isActNewUser,
            match = entity.matchEntities?.map { matchEntityMapper.toDomain(it) },
            maxSubsCf = entity.maxSubsCf,
            mdId = entity.mdId,
            mdIsCurrent = entity.mdIsCurrent,
            mdIsLocked = entity.mdIsLocked,
            phId = entity.phId,
            round = entity.round,
            roundId = entity.roundId,
            showLeaderboards = entity.showLeaderboards,
            subsAllowed = entity.subsAllowed,
            deadlineLocalWithOffset = convertCestToLocal(
                entity.deadline ?: "",
                store.config?.offset ?: 0,
                "MM/dd/yyyy HH:mm:ss",
                "MM/d/yy h:mm:ss a"
            ),
            leagueIndent = entity.leagueIndent
        )
    }

    override fun toEntity(domain: Fixture): FixtureEntity {
        // mdId is force-unwrapped, so passing a Fixture whose mdId is null throws
        // NullPointerException.
        return FixtureEntity(
            mdId = domain.mdId!!,
            deadline = domain.deadline,
            gameday = domain.gameday,
            gamedayNew = domain.gamedayNew,
            gdIsCurrent = domain.gdIsCurrent,
            gdIsLocked = domain.gdIsLocked,
            isActNewUser = domain.isActNewUser,
            matchEntities = domain.match?.map { matchEntityMapper.toEntity(it) }.orEmpty(),
            maxSubsCf = domain.maxSubsCf,
            mdIsCurrent = domain.mdIsCurrent,
            mdIsLocked = domain.mdIsLocked,
            phId = domain.phId,
            round = domain.round,
            roundId = domain.roundId,
            showLeaderboards = domain.showLeaderboards,
            subsAllowed = domain.subsAllowed,
            leagueIndent = domain.leagueIndent
        )
    }

}
