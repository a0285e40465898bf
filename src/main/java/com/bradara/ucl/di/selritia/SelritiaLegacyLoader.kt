/*
 * Loads the data of a live blog screen: its info, pages of posts, new updates, its summary post
 * and the player of the match. It dispatches on the kind of screen arguments: match, draw or
 * spectator. Match arguments resolve their match from the polling service's cache, or else load
 * it. Spectator arguments find their tag through remote settings and the host city. Posts and
 * updates go through eidosSelritia with a paging object that the caller owns, and post counts are
 * written afterwards from that paging. The player of the match combines a sponsor, an article's
 * media and statistics chosen by field position.
 */
package com.bradara.ucl.di.selritia

import android.content.Context
import com.bradara.android.core.api.eidos.helper.SelriTiaPaging
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolderImpl
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.helper.contentprovider.selritia.SelriTiaRestMapper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.source.loadPlayerOfTheMatchMedia
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.android.core.service.EidosSelritiaService
import com.bradara.android.core.service.EidosSelritiaSummaryService
import com.bradara.android.core.service.EidosMatchAtGlanceResponse
import com.bradara.android.core.service.SelriTiaPostCounterService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.components.playerofthematch.model.ImageMedia
import com.bradara.feature.common.components.playerofthematch.model.MediaInfo
import com.bradara.feature.common.components.playerofthematch.model.PlayerInfo
import com.bradara.feature.common.components.playerofthematch.model.PlayerOfTheMatchData
import com.bradara.feature.common.components.playerofthematch.model.SponsorInfo
import com.bradara.feature.common.components.playerofthematch.model.VideoMedia
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.selritia.DrawSelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SelritiaScreenArgs
import com.bradara.feature.eidos.selritia.MatchSelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SpectatorSelritiaScreenArgs
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.ui.data.legacy.PlayerOfTheMatchModel
import com.bradara.feature.match.ui.data.legacy.PlayerOfTheMatchModelImpl
import com.bradara.feature.stats.common.models.PlayerStatsDataModel
import com.bradara.feature.stats.common.models.PlayerStatsDataModelImpl
import com.bradara.feature.stats.common.models.Type
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.PhotoArticleItem
import com.bradara.features.eidos.api.models.legacy.VideoArticleItem
import com.bradara.features.eidos.api.repository.EidosArticleDetailProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.stats.match.repository.MatchStatsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first

// Converts the legacy selritia and player of the match models into UI data.
class SelritiaLegacyLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    val matchPolling: MatchPollingService,
    private val eidosSelritia: EidosSelritiaService,
    private val eidosSelritiaSummary: EidosSelritiaSummaryService,
    private val rsRepository: RSRepository,
    private val ecLanguageService: ECLanguageService,
    private val eidosRepository: EidosRepository,
    private val eventCompanionPreferences: EventCompanionPreferences,
    private val selritiaPostCounter: SelriTiaPostCounterService,
    private val matchStatsRepository: MatchStatsRepository,
    private val environment: Environment,
) {
    /**
     * A getter, so each access reads the provider currently held by eidosSelritia rather than a
     * copy taken at construction.
     */
    private val selriTiaContentProvider get() = eidosSelritia.selriTiaContentProvider

    /**
     * Returns null for argument types other than the three handled, or when a match cannot be
     * found.
     */
    suspend fun loadSelritiaInfo(selritiaScreenArgs: SelritiaScreenArgs): SelriTiaInfo? =
        when (selritiaScreenArgs) {
            is MatchSelritiaScreenArgs -> {
                // The early return ends the whole function with null when the match is neither
                // cached nor loadable, so no live blog info is requested.
                val match = getOrLoadMatch(selritiaScreenArgs.matchId) ?: return null
                selriTiaContentProvider.loadSelriTiaInfo(LanguageHelper.getCurrentLanguageString(), match)
            }
            is DrawSelritiaScreenArgs -> {
                // Draw live blogs are looked up by round only and need no match.
                selriTiaContentProvider.loadSelriTiaInfoByRound(
                    LanguageHelper.getCurrentLanguageString(),
                    selritiaScreenArgs.roundId,
                )
            }
            is SpectatorSelritiaScreenArgs -> {
                val cityId = selritiaScreenArgs.cityId
                val competitionId = selritiaScreenArgs.competitionId
                // The event companion content of the competition, read from remote settings; it
                // may be null.
                val competitionCompanion = rsRepository.getContent2(CoreContent.Type.EVENT_COMPANION_V4, competitionId)
                // The tag falls back to an empty string when there is no companion content, no
                // host city with this id, or no tag name, and that value is still passed to
                // loadSelriTiaForTag.
                val tag = competitionCompanion?.hostCities?.firstOrNull { it.id == cityId }?.selritiaTagName ?: ""
                // Only the language part of the competition's locale is sent with the tag request.
                val locale = ecLanguageService.getLocaleForCompetition(competitionId)
                // A null rest result leaves selritiaInfo null, which skips the count below and is
                // returned as is.
                val selritiaInfo = eidosRepository.remoteDataSource.loadSelriTiaForTag(tag, locale.language)
                    ?.let { SelriTiaRestMapper.toSelriTiaInfo(it, environment, null) }
                // The post count is saved only when the info has a non-empty id and its first page
                // of posts loads (the provider's paging then holds the total). It is keyed by city,
                // and any failure here leaves the returned info unchanged.
                selritiaInfo?.selriTiaId?.takeIf { it.isNotEmpty() }?.let { selriTiaId ->
                    val countPaging = SelriTiaPaging()
                    // The loaded posts are discarded; only the total left in countPaging is used.
                    // A fresh paging object keeps this count request from moving the screen's own
                    // paging.
                    selriTiaContentProvider.loadSelriTiaPosts(selriTiaId, countPaging)?.let {
                        // Saved only when the post load returns non-null.
                        eventCompanionPreferences.savePostCount(countPaging.postCount, cityId)
                    }
                }
                // Returned whether or not the count was saved.
                selritiaInfo
            }
            else -> null
        }

    /**
     * A page of posts as post view models. The content provider's paging ([selriTiaPaging]) holds
     * where the page starts, so the first-page flag and the ids that the caller passes are not
     * needed to load it. Draw live blogs label reporters without a role as draw reporters.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadPosts(
        selritiaScreenArgs: SelritiaScreenArgs,
        context: Context,
        selritiaInfo: SelriTiaInfo,
        selriTiaPaging: SelriTiaPaging,
        isReporterPreview: Boolean,
        loadedPostsIds: List<String>?,
    ): List<PostWrapperViewModel<*>>? = when (selritiaScreenArgs) {
        is MatchSelritiaScreenArgs -> {
            // May be null here; unlike loadSelritiaInfo, posts are still loaded and the null match
            // is passed on.
            val match = getOrLoadMatch(selritiaScreenArgs.matchId)
            // For match arguments spectatorTags yields an empty list, so no user tags filter the
            // posts.
            val selriTiaPosts = eidosSelritia.loadPosts(
                context,
                selritiaInfo,
                selriTiaPaging,
                false,
                spectatorTags(selritiaScreenArgs),
                match = match,
            )
            // Runs after eidosSelritia.loadPosts, so it stores whatever post count the paging
            // object holds after that call, keyed by the match id.
            if (match != null) selritiaPostCounter.updatePostCount(selriTiaPaging.postCount, match.matchData.id)
            // Unlike loadUpdates, the count above is stored even when this result is null, as long
            // as the match is known.
            selriTiaPosts
        }
        is DrawSelritiaScreenArgs -> eidosSelritia.loadPosts(
            context,
            selritiaInfo,
            selriTiaPaging,
            true,
            spectatorTags(selritiaScreenArgs),
        )
        is SpectatorSelritiaScreenArgs -> eidosSelritia.loadPosts(
            context,
            selritiaInfo,
            selriTiaPaging,
            false,
            spectatorTags(selritiaScreenArgs),
        )
        else -> null
    }

    /** The live blog's summary post of the live blog page [pageId]. */
    suspend fun loadSummary(
        selritiaScreenArgs: SelritiaScreenArgs,
        pageId: String,
    ): EidosMatchAtGlanceResponse? = when (selritiaScreenArgs) {
        is MatchSelritiaScreenArgs -> {
            // Without a match there is no match id, competition or live state to send, so the
            // summary is not requested.
            val match = getOrLoadMatch(selritiaScreenArgs.matchId) ?: return null
            // The live flag comes from the match wrapper, so a finished match is requested with
            // false.
            eidosSelritiaSummary.loadSummary(
                pageId,
                selritiaScreenArgs.summaryTitle,
                match.matchData.id,
                match.matchData.competitionId,
                match.isLive,
            )
        }
        is DrawSelritiaScreenArgs -> eidosSelritiaSummary.loadSummary(
            pageId,
            selritiaScreenArgs.summaryTitle,
            null as String?,
            selritiaScreenArgs.competitionId,
            false,
        )
        is SpectatorSelritiaScreenArgs -> eidosSelritiaSummary.loadSummary(
            pageId,
            null as String?,
            null as String?,
            null as String?,
            false,
        )
        else -> null
    }

    /** The updates since the paging's latest key, as update view models. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadUpdates(
        selritiaScreenArgs: SelritiaScreenArgs,
        context: Context,
        selritiaInfo: SelriTiaInfo,
        selriTiaPaging: SelriTiaPaging,
        loadedPostsIds: List<String>?,
    ): List<PostUpdateWrapperViewModel<*>>? = when (selritiaScreenArgs) {
        is MatchSelritiaScreenArgs -> {
            val match = getOrLoadMatch(selritiaScreenArgs.matchId)
            val updates = eidosSelritia.loadUpdates(
                context,
                selritiaInfo,
                selriTiaPaging,
                spectatorTags(selritiaScreenArgs),
                match,
            )
            if (updates != null) {
                if (match != null) selritiaPostCounter.updatePostCount(selriTiaPaging.postCount, match.matchData.id)
                updates
            } else {
                null
            }
        }
        is DrawSelritiaScreenArgs, is SpectatorSelritiaScreenArgs -> eidosSelritia.loadUpdates(
            context,
            selritiaInfo,
            selriTiaPaging,
            spectatorTags(selritiaScreenArgs),
        )
        else -> null
    }

    /** Loads the player of the match of a match selritia, converted to a UI-ready holder. */
    suspend fun requestPlayerOfTheMatchData(
        selritiaScreenArgs: SelritiaScreenArgs,
        sponsorsService: SponsorsService,
        articleDetailProvider: EidosArticleDetailProvider,
        eidosRepository: EidosRepository,
    ): PlayerOfTheMatchHolderImpl? {
        val args = selritiaScreenArgs as? MatchSelritiaScreenArgs ?: return null
        val match = getOrLoadMatch(args.matchId) ?: return null
        val matchModel = match.matchData
        val potmImpl = matchModel.playerOfTheMatch ?: return null
        return convertPotm(
            potmImpl,
            matchModel.competitionId,
            sponsorsService,
            articleDetailProvider,
            eidosRepository,
        )
    }

    // Uses the cached match of the polling service and falls back to loading it.
    private suspend fun getOrLoadMatch(matchId: String): MatchWrapper? =
        matchPolling.getMatch(matchId) ?: matchPolling.matchService.loadMatch(matchId)

    /**
     * Builds the holder from three lookups: the POTM sponsor of the competition, the first media
     * article of the player in this match, and the player's first statistics entry. Statistics are
     * narrowed to four types chosen by field position. A missing sponsor, article or statistics
     * only leaves that part null, and the holder is still returned.
     */
    private suspend fun convertPotm(
        potmImpl: PlayerOfTheMatchModelImpl,
        competitionId: String?,
        sponsorsService: SponsorsService,
        articleDetailProvider: EidosArticleDetailProvider,
        eidosRepository: EidosRepository,
    ): PlayerOfTheMatchHolderImpl? {
        // The same object seen through the PlayerOfTheMatchModel interface, which supplies the
        // player and team fields below.
        val potm: PlayerOfTheMatchModel = potmImpl
        val matchId = potmImpl.matchId
        val playerId = potmImpl.playerId
        val competition = rsRepository.getCompetition(competitionId)
        // Null when no POTM sponsor exists for the competition, which leaves sponsorInfo null.
        val sponsor = sponsorsService.getSponsor(Sponsor.Tag.POTM, competition)
        // Only the first media entry's content id is used. Its article is the first value emitted
        // by the article flow, and kotlinx first() suspends until that value arrives.
        val article = eidosRepository.remoteDataSource.loadPlayerOfTheMatchMedia(playerId, matchId)
            ?.firstOrNull()
            ?.contentId
            ?.let { articleDetailProvider.loadArticleById(it) }
            ?.first()

        // If several statistic entries map, only the first is kept.
        val statistics: PlayerStatsDataModel? = matchStatsRepository
            .loadPlayerStatistics(matchId, playerId)
            ?.map { PlayerStatsDataModelImpl.fromPlayerStatistic(context.resources, it) }
            ?.firstOrNull()

        // Null when statistics are missing or carry no field position, which selects the fallback
        // list below.
        val position = statistics?.player?.fieldPosition
        // Each list gives the order of the rows shown, e.g. a forward shows goals, attempts,
        // assists and top speed in that order.
        val statisticTypes = when (position) {
            PlayerFieldPosition.GOALKEEPER -> listOf(Type.saves, Type.clean_sheet, Type.passes_accuracy, Type.claims)
            PlayerFieldPosition.DEFENDER -> listOf(Type.goals, Type.tackles, Type.recovered_ball, Type.distance_covered)
            PlayerFieldPosition.MIDFIELDER -> listOf(Type.goals, Type.assists, Type.passes_accuracy, Type.distance_covered)
            PlayerFieldPosition.FORWARD -> listOf(Type.goals, Type.attempts, Type.assists, Type.top_speed)
            null -> listOf(Type.minutes_played_official, Type.goals, Type.top_speed, Type.distance_covered)
        }
        // Keeps the list order and drops any type the player has no value for, e.g. a goalkeeper
        // without a claims entry shows three rows. It stays null when no statistics were loaded.
        val displayedStatistics = statistics?.let { stats ->
            statisticTypes.mapNotNull { type ->
                stats.statistics?.firstOrNull { it.type == type }
            }
        }
        val displayedLabelValue = displayedStatistics

        return PlayerOfTheMatchHolderImpl(
            PlayerOfTheMatchData(
                // The sponsor's code, its "presented by" text and its logo (its config's logo).
                sponsorInfo = sponsor?.let {
                    // An empty string stands in for intro text that has no localized translation.
                    SponsorInfo(it.code, LanguageHelper.getLocalizedStringMap(it.introText?.translations) ?: "", it.config.logoUrl)
                },
                playerInfo = PlayerInfo(
                    playerId = potm.playerId,
                    playerName = potm.playerName,
                    playerAvatarUrl = potm.playerAvatar,
                    teamName = potm.teamName,
                    teamId = potm.teamId,
                    teamBadgeUrl = potm.teamBadge,
                ),
                mediaInfo = article?.toPotmMedia(),
                statistics = displayedLabelValue?.mapNotNull { stat ->
                    stat.displayName?.let {
                        // Statistics without a display name get no row, so the table may be
                        // shorter than the chosen list.
                        LabelValueTableItem(valueDisplayString = stat.formatValue(), displayName = it)
                    }
                },
            ),
        )
    }

    /**
     * Prefers the article's main media. Without it, the first photo or video item in the article
     * body is used, and any other case yields no media.
     */
    private fun Article.toPotmMedia(): MediaInfo? {
        val mainMedia = this.mainMedia
        if (mainMedia == null) {
            // Only photo and video items are considered; text or other items before them are
            // skipped.
            return when (val item = items.firstOrNull { it is PhotoArticleItem || it is VideoArticleItem }) {
                is VideoArticleItem -> VideoMedia(
                    item.previewImageUrl,
                    item.videoId,
                    item.duration?.toDoubleOrNull()?.let { ContextStringUtil.formatMatchTime(it.toInt()) },
                    null,
                    null,
                )
                is PhotoArticleItem -> ImageMedia(item.imageUrl, item.imageId)
                else -> null
            }
        }
        // For both the video and photo cases a non-null cover URL and URL are required; otherwise
        // no media is shown.
        val coverUrl = mainMedia.coverUrl
        val mediaUrl = mainMedia.url
        return when (mainMedia.type) {
            // A video main media without a cover URL or a URL yields no media.
            Article.MainMediaType.VIDEO -> if (coverUrl != null && mediaUrl != null) {
                // The duration string is parsed as a double and truncated before formatting, e.g.
                // "93.7" becomes 93; a non-numeric duration gives a null duration but still a
                // video.
                VideoMedia(
                    coverUrl,
                    mediaUrl,
                    mainMedia.duration?.toDoubleOrNull()?.let { ContextStringUtil.formatMatchTime(it.toInt()) },
                    mainMedia.width,
                    mainMedia.height,
                )
            } else {
                null
            }
            // Photo main media become an ImageMedia built from the cover URL and the media URL.
            Article.MainMediaType.PHOTO -> {
                val url = mainMedia.url
                if (coverUrl != null && url != null) ImageMedia(coverUrl, url) else null
            }
            else -> null
        }
    }

    /**
     * Only spectator arguments carry user tags; match and draw arguments always get an empty list.
     */
    private fun spectatorTags(args: SelritiaScreenArgs) =
        if (args is SpectatorSelritiaScreenArgs) args.relevantUserTags else emptyList()
}
