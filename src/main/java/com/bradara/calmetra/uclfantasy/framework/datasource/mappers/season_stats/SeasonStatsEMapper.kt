/*
 * Turns a cached season stats card into its domain form. Each listed player gains an image URL and
 * a team logo URL, both built from the app config held in the injected Store. That config is read
 * on every player mapping, so the URLs reflect whatever config the Store holds at call time. The
 * team id used for the logo depends on the card's category.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.season_stats

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.stats.SeasonStatsE
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryEnum

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SeasonStatsEMapper @Inject constructor(private val store: Store) : EntityMapper<SeasonStatsE, SeasonStats> {
    override fun toDomain(entity: SeasonStatsE): SeasonStats {
        return SeasonStats(
            cardName = entity.cardName,
            categoryName = entity.categoryName,
            categoryid = entity.categoryid,
            language = entity.language,
            statName = entity.statName,
            statType = entity.statType,
            players = entity.statsInfoE?.map { statsInfoE ->
                val imagePathBase = store.config?.ENDPOINTPLAYERPOPUPIMAGE
                // The player id goes into the file name of the popup image.
                val playerId = statsInfoE.pId
                // The version is appended as a query value, so a new image version yields a
                // different URL. If config or any part of it is null, string interpolation writes
                // the text "null" into the URL.
                val version = store.config?.imgVersions?.players
                // Example: player id 123 gives base + "123.jpg?v=" + version.
                val playerImagePath = "$imagePathBase$playerId.jpg?v=$version"

                // For the MOST_POINTS category the player's own team id (playerTeamId) is used;
                // every other category uses tId. The chosen id is also what gets stored as tId on
                // the domain player.
                val teamId = if (entity.categoryid == CategoryEnum.MOST_POINTS.categoryId) {
                    statsInfoE.playerTeamId
                } else {
                    statsInfoE.tId
                }

                // A null team id, or a null config, leaves the logo URL null instead of building a
                // URL.
                val teamLogoPath = teamId?.let {
                    store.config?.getTeamLogoUrl(it)
                }

                // A missing fixtureMdId becomes 0 in selectedMDId. A null statsInfoE list yields
                // an empty player list.
                PlayerInfo(
                    atId = statsInfoE.atId,
                    atName = statsInfoE.atName,
                    cCode = statsInfoE.cCode,
                    isActive = statsInfoE.isActive,
                    orderPosition = statsInfoE.orderPosition,
                    pDName = statsInfoE.pDName,
                    pfName = statsInfoE.pFName,
                    pId = statsInfoE.pId,
                    skill = statsInfoE.skill,
                    skillDesc = statsInfoE.skillDesc,
                    stats = statsInfoE.stats,
                    tId = teamId,
                    tName = statsInfoE.tName,
                    tOfflName = statsInfoE.tOfflName,
                    tShortName = statsInfoE.tShortName,
                    imageUrl = playerImagePath,
                    teamLogoUrl = teamLogoPath,
                    aTCCode = statsInfoE.aTCCode,
                    htCCode = statsInfoE.htCCode,
                    selectedMDId = statsInfoE.fixtureMdId ?: 0
                )
            } ?: emptyList()
        )
    }

    override fun toEntity(domain: SeasonStats): SeasonStatsE {
        TODO("Not yet implemented")
    }
}
