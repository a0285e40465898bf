package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard.PlayerDetailEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerDetailEntityMapper @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val store: Store
) : EntityMapper<PlayerDetailEntity, PlayerDetail> {
    override fun toDomain(entity: PlayerDetailEntity): PlayerDetail = with(entity) {
        val assetConfig = store.config
        // A skill of 1 selects the goalkeeper jersey template; any other skill, including null,
        // selects the outfield template.
        val jerseyImageUrl = if (entity.skill == 1)
            assetConfig?.gkJerseyImgUrl
        else
            assetConfig?.playerJerseyImgUrl

        // {{lang}} is always filled with "en" and {{TID}} with the team id, so tid 44 puts 44 in
        // the URL; a null config or template leaves the URL null.
        val formattedJerseyImageUrl = jerseyImageUrl?.replace("{{lang}}", "en")
            ?.replace("{{TID}}", entity.tid.toString())

        // The photo URL is endpoint, player id, ".jpg?v=" and the players image version, so a new
        // version number yields a different URL.
        val playerImageUrl = assetConfig?.ENDPOINTPLAYERIMAGE +
                entity.playerid +
                ".jpg?v=" +
                assetConfig?.imgVersions?.players

        return PlayerDetail(
            benchposition, iscaptain, matchday, mom, overallpoints, playerdisplayname,
            playerfullname, playerid, playerstatus, playervalue, skill, sperc, tid,
            tname, toffname, touroverallpoints, tsname, -1, jerseyUrl = formattedJerseyImageUrl, playerImageUrl = playerImageUrl, isTeamPlayed = isTeamPlayed
        )
    }

    override fun toEntity(domain: PlayerDetail): PlayerDetailEntity {
        return PlayerDetailEntity(
            domain.benchposition, domain.iscaptain, domain.matchday, domain.mom, domain.overallpoints,
            domain.playerdisplayname, domain.playerfullname, domain.playerid, domain.playerstatus,
            domain.playervalue, domain.skill, domain.sperc, domain.tid, domain.tname, domain.toffname,
            domain.touroverallpoints, domain.tsname, domain.isTeamPlayed
        )
    }
}
