/*
 * Builds MatchDetail domain objects from match-detail feed records. It copies the team, score and
 * stat fields and adds URLs built from the shared Store's config: a popup image URL for each
 * player listed under each stat, and logo URLs for the home and away teams. The config is read
 * once per call, so all URLs in one result come from the same snapshot.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Stat
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.MatchDetailEntity
import javax.inject.Inject

class MatchDetailsEntityMapper @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val store: Store
) : EntityMapper<MatchDetailEntity, MatchDetail> {
    override fun toDomain(entity: MatchDetailEntity): MatchDetail {
        // Holding the config in a local val lets the imgVersions null check below smart-cast
        // config inside the if, which a property read from another object would not allow.
        val config = store.config
        // Null stats or player lists stay null. A logo URL is null when the team id or the config
        // is null. Otherwise the id goes through toInt() and back to a string before
        // getTeamLogoUrl uses it.
        return MatchDetail(
            atCCode = entity.atCCode,
            atId = entity.atId,
            atName = entity.atName,
            atScore = entity.atScore,
            atShortName = entity.atShortName,
            htCCode = entity.htCCode,
            htId = entity.htId,
            htName = entity.htName,
            htScore = entity.htScore,
            htShortName = entity.htShortName,
            mId = entity.mId,
            mdNo = entity.mdNo,
            stats = entity.stats?.map { it ->
                Stat(
                    players = it.players?.map {
                        // The URL is the popup image endpoint followed by the player id and
                        // ".jpg". For example, player 42 with players version 3.0 ends in
                        // "42.jpg?v=3.0".
                        var img = "${config?.ENDPOINTPLAYERPOPUPIMAGE}${it.playerId}.jpg"
                        // Append the image version as a cache-busting query parameter
                        if (config?.imgVersions != null) {
                            img += "?v=${config.imgVersions?.players}"
                        }
                        Player(
                            count = it.count,
                            playerId = it.playerId,
                            playerName = it.playerName,
                            teamId = it.teamId,
                            playerImageUrl = img

                        )
                    },
                    statCode =it.statCode,
                    statId = it.statId,
                    statName = it.statName
                )
            },
            at_logoUrl = entity.atId?.let { atId -> config?.getTeamLogoUrl(atId.toInt().toString()) },
            ht_logoUrl = entity.htId?.let { htId -> config?.getTeamLogoUrl(htId.toInt().toString()) }
        )
    }

    override fun toEntity(domain: MatchDetail): MatchDetailEntity {
        TODO()
    }

}
