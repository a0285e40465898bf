/*
 * Turns an article's body items into screen items and prepares the player comparisons those items
 * need. loadPlayersStatistics fetches, comparison by comparison, the players and their statistics,
 * and stores them under a key made of the players' ids. createArticleItem maps each body item by
 * its type and, for a comparison, looks up that same key in the map it is given, so the map from
 * loadPlayersStatistics must be passed in or comparisons yield null. Top tips map their media and
 * children by calling createArticleItem again, and comparisonModel lays the loaded statistics out
 * as rows.
 */
package com.bradara.feature.eidos.ui.utils

import android.content.Context
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.ui.EidosSettings
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.ArticleData
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.eidos.ui.data.ComparedPlayer
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.ui.data.InfographicItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.PhotoPreviewItem
import com.bradara.feature.eidos.ui.data.PlayerComparisonItem
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel
import com.bradara.feature.eidos.ui.data.PollItem
import com.bradara.feature.eidos.ui.data.TableItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import com.bradara.features.eidos.api.models.legacy.AccordionArticleItem
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.ButtonArticleItem
import com.bradara.features.eidos.api.models.legacy.GalleryArticleItem
import com.bradara.features.eidos.api.models.legacy.InfographicArticleItem
import com.bradara.features.eidos.api.models.legacy.ParagraphArticleItem
import com.bradara.features.eidos.api.models.legacy.PhotoArticleItem
import com.bradara.features.eidos.api.models.legacy.PlayerComparisonArticleItem
import com.bradara.features.eidos.api.models.legacy.PollArticleItem
import com.bradara.features.eidos.api.models.legacy.TableArticleItem
import com.bradara.features.eidos.api.models.legacy.TopTipArticleItem
import com.bradara.features.eidos.api.models.legacy.VideoArticleItem
import com.bradara.features.eidos.api.models.legacy.playerstowatch.PlayerCompSeason
import com.bradara.features.eidos.api.repository.PlayerToWatchRepository
import com.bradara.features.eidos.api.models.legacy.ArticleItem as BodyItem

/**
 * Builds the article screen's items from the article body, and loads the players that the body's
 * comparisons name.
 */
object ArticleUiBuilder {

    /**
     * The players of a comparison, keyed by its players' ids joined with commas.
     */
    private fun comparisonKey(seasons: List<PlayerCompSeason>): String =
        seasons.joinToString(",") { it.playerId }

    /**
     * Keeps only the content elements that are PlayerCompSeason, in their order, which fixes both
     * the key and the column order of the comparison.
     */
    private fun PlayerComparisonArticleItem.seasons(): List<PlayerCompSeason> =
        content.filterIsInstance<PlayerCompSeason>()

    /**
     * For each player comparison of the body, its players and their statistics for the season
     * and phase the article names. A player that can't be loaded leaves its comparison out.
     */
    suspend fun loadPlayersStatistics(
        articleData: ArticleData,
        ptwRepository: PlayerToWatchRepository
    ): ArticleData {
        // Linked so that comparisons keep the body's order; a second comparison with the same key
        // overwrites the value but keeps the first position.
        val comparisons = LinkedHashMap<String, List<ComparedPlayer>>()
        // Comparisons are loaded one after another: one getPlayers call per comparison, then one
        // getPlayerStats call per season.
        articleData.article.items.filterIsInstance<PlayerComparisonArticleItem>().forEach { item ->
            val seasons = item.seasons()
            // A comparison with no seasons makes no request and gets no entry here.
            if (seasons.isEmpty()) return@forEach
            // One request covers all the comparison's players, and each is matched by id below, so
            // the order of the result does not matter.
            val teamPlayers = ptwRepository.getPlayers(seasons)
            // mapNotNull drops any season whose player or stats are missing, while the rest stay
            // in season order.
            val compared = seasons.mapNotNull { season ->
                val teamPlayer = teamPlayers.firstOrNull { it.player.id == season.playerId }
                    ?: return@mapNotNull null
                // Uses the competition, season and phase that each PlayerCompSeason carries, and
                // sends a null phase as an empty string; only the first stats element returned is
                // used.
                val stats = ptwRepository.getPlayerStats(
                    season.competitionId,
                    season.season,
                    season.phase.orEmpty(),
                    emptySet(),
                    season.playerId
                ).firstOrNull() ?: return@mapNotNull null
                // The competition is kept with the player because comparisonModel puts it into
                // that player's PlayerData.
                ComparedPlayer(teamPlayer, season.competitionId, season.season, stats)
            }
            // All or nothing: with seasons for players 10 and 20, and stats missing for 20,
            // compared has 1 element against 2, so no entry is made and the key "10,20" is absent
            // when createArticleItem looks it up.
            if (compared.size == seasons.size) comparisons[comparisonKey(seasons)] = compared
        }
        // The copy replaces the whole comparison map and leaves every other field of articleData
        // as it was.
        return articleData.copy(playersStatisticsMapComparisonMap = comparisons)
    }

    /**
     * The screen item for one body item; null for an item that the screen does not show.
     */
    fun createArticleItem(
        context: Context,
        item: BodyItem,
        competitionId: String,
        article: Article,
        playersStatisticsComparisonMap: Map<*, *>,
        eidosSettings: EidosSettings,
        theme: Theme,
        rsRepository: RSRepository,
        resources: CoreUiResources,
        phase: String?
    ): ArticleItem? = when (item) {
        is ParagraphArticleItem -> ParagraphItem(item.htmlText, competitionId, item.isHeader)
        is PhotoArticleItem -> PhotoPreviewItem(item.imageUrl, item.caption, item.credits, competitionId)
        is InfographicArticleItem ->
            InfographicItem(item.imageUrl, item.credits, item.caption, item.width, item.height, competitionId)
        is VideoArticleItem -> VideoPreviewItem(
            content = item.previewImageUrl,
            footer = item.caption,
            source = item.credits,
            lockedVideoIndicatorResId = 2131231946,
            unlockedVideoIndicatorResId = R.drawable.ic_play,
            videoIsUnlocked = eidosSettings.videosOpener.isEnabledAt(item.subtype, item.publicationDate),
            contentSubType = item.subtype,
            publicationDate = item.publicationDate,
            resourceId = item.videoId,
            sponsor = article.partners,
            width = item.width,
            height = item.height,
            competitionId = competitionId
        )
        is TableArticleItem -> TableItem(item.htmlText, competitionId)
        is ButtonArticleItem -> CTAButtonItem(item.url, item.text, competitionId)
        is GalleryArticleItem -> GalleryItem(item.images, item.sponsor, competitionId)
        is AccordionArticleItem -> AccordionItem(item.title, competitionId, item.content)
        is PollArticleItem -> PollItem(PollCardUiModel.fromStoredPoll(item.pollCardData, emptyList()), competitionId)
        is TopTipArticleItem -> TopTipItem(
            title = item.title,
            titlePhoto = item.mediaItem?.let {
                // The media item goes through the same mapping, so a type with no screen item
                // leaves the title photo null.
                createArticleItem(
                    context, it, competitionId, article, playersStatisticsComparisonMap,
                    eidosSettings, theme, rsRepository, resources, phase
                )
            },
            content = ArrayList(item.children.mapNotNull {
                // Children are mapped recursively, and those that give null are dropped, so
                // content can be shorter than children.
                createArticleItem(
                    context, it, competitionId, article, playersStatisticsComparisonMap,
                    eidosSettings, theme, rsRepository, resources, phase
                )
            }),
            textColor = null,
            backgroundColor = null,
            headerImageResId = null,
            competitionId = competitionId
        )
        is PlayerComparisonArticleItem ->
            (playersStatisticsComparisonMap[comparisonKey(item.seasons())] as? List<*>)
                ?.filterIsInstance<ComparedPlayer>()
                ?.takeIf { it.isNotEmpty() }
                ?.let { PlayerComparisonItem(comparisonModel(it), competitionId) }
        else -> null
    }

    /**
     * One row per statistic of the first player, titled in the app's language (else its type),
     * with each player's value for it.
     */
    private fun comparisonModel(players: List<ComparedPlayer>): PlayerStatisticComparisonModel {
        // Keyed by statistic type and linked, so the rows keep the first player's order.
        val statistics = LinkedHashMap<String, Pair<String?, List<Float?>>>()
        // Rows come only from the first player's statistics, so a type that only other players
        // have is not shown; first() throws on an empty list, and createArticleItem passes only
        // non-empty ones.
        players.first().playerStats.statistics.forEach { statistic ->
            val title = statistic.translations?.name?.get(LanguageHelper.currentLanguageString) ?: statistic.type
            // Each row holds one value per player, in the players' order, with null where a player
            // lacks that type. For example, if the first player has goals and assists and the
            // second only goals, the assists row is (title, [a1, null]).
            statistics[statistic.type] = title to players.map { compared ->
                compared.playerStats.statistics.firstOrNull { it.type == statistic.type }?.value
            }
        }
        // One PlayerData per player, in the same order as the row values, so index i of every row
        // belongs to data[i].
        val data = players.map { compared ->
            PlayerData(
                playerId = compared.teamPlayer.player.id,
                competitionId = compared.competitionId,
                localizedName = compared.teamPlayer.player.getLocalizedName(),
                fieldPositionName = compared.teamPlayer.player.fieldPosition?.name,
                playerImageUrl = compared.teamPlayer.player.imageUrl,
                teamImageUrl = compared.teamPlayer.team.logoUrl
            )
        }
        return PlayerStatisticComparisonModel(ArrayList(data), statistics)
    }
}
