package com.bradara.android.core.service

import android.content.Context
import com.bradara.android.core.api.eidos.helper.SelriTiaPaging
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.component.eidosliveblog.matchevent.bold.MatchEventBoldViewModelImpl
import com.bradara.android.core.component.eidosliveblog.matchevent.regular.MatchEventRegularViewModelImpl
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.component.eidosliveblog.reporter.MatchReporterHeaderViewModelImpl
import com.bradara.android.core.component.eidosliveblog.reporter.ReporterCommentViewModelImpl
import com.bradara.android.core.component.extensions.toSingleMatchImageData
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardArticleViewModelImpl
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.component.ui.selritia.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.selritia.reporter.comment.LikeDislikeInfo
import com.bradara.android.core.helper.ClubLogoDataBuilder
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.selritia.EidosSelriTiaContentProvider
import com.bradara.android.core.helper.spectatortag.TagContentFilter
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaReporter
import com.bradara.android.core.rest.selritia.model.posts.AmbassadorInfo
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.data.UpcomingMatchesDataModel
import com.bradara.feature.eidos.video.data.toVideoDetail
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolderImpl
import com.bradara.feature.homefeed.data.legacy.teasers.teamDataModelToDetailArgs
import com.bradara.feature.lineups.data.LineupUIConfig
import com.bradara.feature.match.presentation.bracket.mapper.BracketServiceMapper
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.pollgames.di.PollgamesUiResources
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.data.DataCardRepository
import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.legacy.datamodel.EditorialItem
import com.bradara.features.eidos.api.models.legacy.datamodel.GroupStandingsItem
import com.bradara.features.eidos.api.models.legacy.datamodel.PollItem
import com.bradara.features.eidos.api.models.legacy.datamodel.PostWrapper
import com.bradara.features.eidos.api.models.legacy.datamodel.UpcomingMatchesModel
import com.bradara.features.eidos.api.models.selritia.SelritiaPostData
import com.bradara.features.eidos.api.models.selritia.PostEvent
import com.bradara.features.eidos.api.models.selritia.PostFspEvent
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.features.playerstatus.repository.PlayerStatusDataSource
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton that turns selritia posts into view models. Every path ends in one of three results: a
 * view model, the raw post itself when nothing is mapped, or null, which the callers drop through
 * mapNotNull.
 */
@Singleton
class EidosSelritiaService @Inject constructor(
        private val sponsorService: SponsorsService,
        private val followedTeamsController: FollowedTeamsController,
        private val rsRepository: RSRepository,
        private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
        private val eidosRepository: EidosRepository,
        private val dataCardRepository: DataCardRepository,
        private val matchRepository: MatchWrapperRepository,
        private val eidosSelritiaSummaryService: EidosSelritiaSummaryService,
        private val environment: Environment,
        private val matchService: MatchService,
        private val standingsRepository: Lazy<StandingsRepository>,
        private val selriTiaContentProvider: EidosSelriTiaContentProvider,
        private val pollService: PollService,
        private val competitionStructureRepository: CompetitionStructureRepository,
        private val matchUnitMapper: MatchUnitCompositionMapper,
        bracketServiceMapper: BracketServiceMapper,
        private val playerStatusDataSource: PlayerStatusDataSource,
        private val competitionGetterHelper: CompetitionGetterHelper,
        private val compStatsRepository: CompetitionStatsRepository
) {

    /**
     * Process-wide cache keyed by match id. It holds the coaches pair, so getOrPut fetches coaches
     * only once per match id and later pages and updates reuse the stored pair.
     */
    object MatchLineupHolder {
        val lineupCache: MutableMap<Any, Any> = mutableMapOf()
    }

    /**
     * The liked set is checked first, so an id found in both sets resolves to LIKE. A null string
     * set counts as empty.
     */
    private fun resolveLikeDislikeState(postId: String): LikeDislikeButtonData.State {
        val likedSet = eidosRepository.likeDislikeDataSource.preferences.getStringSet("LIKED_POST_IDS", emptySet()) ?: emptySet()
        if (likedSet.contains(postId)) return LikeDislikeButtonData.State.LIKE

        val dislikedSet = eidosRepository.likeDislikeDataSource.preferences.getStringSet("DISLIKED_POST_IDS", emptySet()) ?: emptySet()
        return if (dislikedSet.contains(postId)) LikeDislikeButtonData.State.DISLIKE else LikeDislikeButtonData.State.NONE
    }

    /**
     * Returns a view model for the post, the unchanged post, or null to drop it. Posts whose tags
     * do not match the spectator tags are returned unchanged (see the final else).
     */
    private suspend fun loadDataIfNeeded(
        match: MatchWrapper?,
        selriTiaInfo: SelriTiaInfo,
        context: Context,
        item: PostWrapper,
        tags: List<String>,
        coaches: Pair<LineupTeamDataModel?, LineupTeamDataModel?>?,
        tagsDefinitions: List<TagDefinition>,
        isKnockout: Boolean
    ): Any? {
        val pollItem = item.composedPostData.firstOrNull { it is PollItem } as PollItem?
        val groupStandings = item.groupStandings
        // Lowercased with Locale.ROOT so the tag comparison gives the same result whatever the
        // device locale is.
        val spectatorTags = item.tags.map { it.lowercase(Locale.ROOT) }
        val matchesSpectatorTags = TagContentFilter.matchesTags(tags, spectatorTags)
        val sponsor = sponsorService.getSponsor(
                competitionGetterHelper.getCompetition(selriTiaInfo.competitionId),
                item.sponsor,
                match?.phaseId()
        )
        val matchPhase = match?.phaseId()
        val matchTeamCompetitionId = match?.matchData?.competitionId
        // When match or seasonYear is null, this is the string "null", not a null value.
        val matchKickOff = match?.matchData?.seasonYear.toString()
        val badgeUrl = rsRepository.getMatchImageUrl(matchTeamCompetitionId, matchKickOff, matchPhase)
        val matchPostWasPublished = matchesSpectatorTags
        return if (matchPostWasPublished) {
            // Match events only produce output when the type is MATCH_EVENT, an event or FSP event
            // is present and the post has text. Otherwise the branch falls through to the null
            // below and the post is dropped.
            if (item.isMatchEvent && match != null && item.hasEventData()) {
                val pollgamesUiResources = (uiResources.getResources(selriTiaInfo.competitionId) as PollgamesUiResources).getResourceId()
                val likeDislikeState = resolveLikeDislikeState(item.id)
                val homeCoach = coaches?.first
                val awayCoach = coaches?.second
                val postFspEvent = item.postFspEvent
                val postEvent = item.postEvent

                var description = item.description
                val imageItems = item.composedPostData.filterIsInstance<InfographicContentItem>()
                if (item.type == SelritiaPostData.Type.MATCH_EVENT && (postEvent != null || postFspEvent != null)) {
                    val commentaryText = item.text

                    if (commentaryText != null) {
                        val likeDislikeInfo = LikeDislikeInfo.createIfWithinWindow(
                                item.id,
                                pollgamesUiResources,
                                item.reactionsLikes,
                                selriTiaInfo.visibilityStartDate,
                                selriTiaInfo.visibilityEndDate,
                                likeDislikeState
                        )

                        // Cards, goals and similar events show the post text, phase events keep the description
                        description = if (postFspEvent != null) {
                            // Types not listed here get a null description, and they then fall to
                            // the regular view model below.
                            when (postFspEvent.type) {
                                PostFspEvent.Type.YELLOW_CARD, PostFspEvent.Type.RED_CARD, PostFspEvent.Type.RED_YELLOW_CARD,
                                PostFspEvent.Type.SUBSTITUTION, PostFspEvent.Type.VAR, PostFspEvent.Type.GOAL,
                                PostFspEvent.Type.INJURY_TIME, PostFspEvent.Type.PENALTY -> commentaryText
                                PostFspEvent.Type.END_PHASE, PostFspEvent.Type.START_PHASE, PostFspEvent.Type.EXTRA_TIME,
                                PostFspEvent.Type.PAUSE, PostFspEvent.Type.RESUME -> description
                                else -> null
                            }
                        } else {
                            when (postEvent?.type) {
                                PostEvent.Type.YELLOW_CARD, PostEvent.Type.RED_CARD, PostEvent.Type.YELLOW_TO_RED,
                                PostEvent.Type.SUBSTITUTION, PostEvent.Type.VAR, PostEvent.Type.GOAL,
                                PostEvent.Type.EXTENSION_TIME, PostEvent.Type.PENALTY_SESSION -> commentaryText
                                PostEvent.Type.START_PHASE, PostEvent.Type.END_PHASE, PostEvent.Type.EXTRA_TIME,
                                PostEvent.Type.PAUSE_TIME, PostEvent.Type.RESUME_TIME -> description
                                else -> null
                            }
                        }

                        // The two lists together are exactly the types given text or description
                        // above. Those render bold with the chosen description. Any other type
                        // renders regular with the raw commentary text.
                        return if (postFspEvent?.type?.let {
                                    listOf(
                                            PostFspEvent.Type.YELLOW_CARD, PostFspEvent.Type.RED_CARD,
                                            PostFspEvent.Type.RED_YELLOW_CARD, PostFspEvent.Type.SUBSTITUTION,
                                            PostFspEvent.Type.VAR, PostFspEvent.Type.GOAL,
                                            PostFspEvent.Type.INJURY_TIME, PostFspEvent.Type.PENALTY,
                                            PostFspEvent.Type.END_PHASE, PostFspEvent.Type.START_PHASE,
                                            PostFspEvent.Type.EXTRA_TIME, PostFspEvent.Type.PAUSE,
                                            PostFspEvent.Type.RESUME
                                    ).contains(it)
                                } == true || postEvent?.type?.let {
                                    listOf(
                                            PostEvent.Type.YELLOW_CARD, PostEvent.Type.RED_CARD,
                                            PostEvent.Type.YELLOW_TO_RED, PostEvent.Type.SUBSTITUTION,
                                            PostEvent.Type.VAR, PostEvent.Type.GOAL,
                                            PostEvent.Type.EXTENSION_TIME, PostEvent.Type.PENALTY_SESSION,
                                            PostEvent.Type.START_PHASE, PostEvent.Type.END_PHASE,
                                            PostEvent.Type.EXTRA_TIME, PostEvent.Type.PAUSE_TIME,
                                            PostEvent.Type.RESUME_TIME
                                    ).contains(it)
                                } == true
                        ) {
                            MatchEventBoldViewModelImpl(
                                    context = context,
                                    match = match,
                                    postEvent = item.postEvent,
                                    postFspEvent = item.postFspEvent,
                                    text = description,
                                    images = imageItems,
                                    sponsor = sponsor,
                                    videoId = item.videoId,
                                    likeDislikeInfo = likeDislikeInfo,
                                    homeCoach = homeCoach,
                                    awayCoach = awayCoach,
                                    articleImageUrl = badgeUrl
                            )
                        } else {
                            MatchEventRegularViewModelImpl(
                                    postEvent = item.postEvent,
                                    postFspEvent = item.postFspEvent,
                                    text = commentaryText,
                                    images = imageItems,
                                    sponsor = sponsor,
                                    videoId = item.videoId
                            )
                        }
                    }
                }
                // Reached when the match event has no usable type or text. The null removes the
                // post from the list.
                null
            } else if (item.isInjuries && match != null) {
                loadInjuries(match)
            } else if (item.isHeadToHead && match != null) {
                // With no head-to-head teams configured for the competition, the raw post is kept
                // rather than loading a card.
                if (SettingsHelper.getHeadToHeadTeams(match.matchData.competitionId).isEmpty()) {
                    item
                } else {
                    loadHeadToHead(match)
                }
            } else if (item.isLineups && match != null) {
                loadLineups(match)
            } else if (item.isMatchInfo && match != null) {
                MatchInfoViewModel(match)
            } else if (item.isFormGuide && match != null) {
                val config = FormGuideUIConfig()
                // numberOfEntries = 5 limits the form guide to each team's last five entries.
                dataCardRepository.getFormGuide(
                        matchId = match.matchData.id,
                        homeTeamId = match.matchData.homeTeam.id,
                        awayTeamId = match.matchData.awayTeam.id,
                        uiConfig = config,
                        competitionId = match.matchData.competitionId,
                        kickOff = match.matchData.seasonYear.toString(),
                        phaseId = match.phaseId(),
                        numberOfEntries = 5
                )
            } else if (item.moreOrLess != null) {
                item.moreOrLess
            } else if (item.upcomingMatches != null) {
                loadRelatedUpcomingMatches(item.upcomingMatches!!, match?.matchData?.id)
            } else if (pollItem != null) {
                handlePollItem(
                        pollItem = pollItem,
                        resourceTypeAndSize = item.mainImage(),
                        tags = item.tags,
                        tagsDefinitions = tagsDefinitions
                )
            } else if (groupStandings != null && match != null) {
                handleGroupStandingsItem(groupStandings, match)
            } else {
                // Fallback branch: the post becomes a reporter comment, or is returned raw if that
                // cannot be built.
                val likeDislikeState = resolveLikeDislikeState(item.id)
                val articleVideoItem = item.editorialItem

                val matchesTagsContent = TagContentFilter.matchesTags(tags, spectatorTags)
                val matchesTagsContentCard = TagContentFilter.matchesTags(tags, listOf())

                // If either tag check fails, reporterComment stays null and the raw post is
                // returned below.
                val reporterComment = if (matchesTagsContent && matchesTagsContentCard) {
                    val articleVideo = if (articleVideoItem?.type == EditorialItem.Type.ARTICLE) {
                        val contentCard = ContentTeaser.create(articleVideoItem)
                        MiniCardArticleViewModelImpl(
                                contentTeaser = contentCard,
                                coverPosition = 0,
                                teamFavorite = match?.matchData?.competitionId
                        )
                    } else null
                    val cardVideoModel = if (articleVideoItem?.type == EditorialItem.Type.VIDEO) {
                        val contentCard = ContentTeaser.create(articleVideoItem)
                        CardVideoViewModelImpl(
                                content = contentCard,
                                videoInfo = contentCard.toVideoDetail(null, null),
                                description = null,
                                headline = null,
                                searchTag = 0,
                                isVideoPlaying = false,
                                teamColor = null
                        )
                    } else null

                    // Needs at least some content (text, main image, attachment, article or video
                    // card) and must not be hidden. Otherwise the raw post is returned.
                    if ((!item.text.isNullOrBlank() || item.mainImage() != null || item.attachment != null || articleVideo != null || cardVideoModel != null) && !item.isHidden) {
                        val pollgamesUiResources = (uiResources.getResources(selriTiaInfo.competitionId) as PollgamesUiResources).getResourceId()
                        val text = item.title
                        val authorId = item.reporterId
                        // Author lookup order: general reporters, then home reporters, then away
                        // reporters. A home or away match also sets the team whose logo appears in
                        // the header.
                        var author: SelriTiaReporter? = selriTiaInfo.reporters.firstOrNull { it.id == authorId }
                        var teamDataModel: TeamDataModel? = null
                        if (author == null) {
                            author = selriTiaInfo.homeReporters.firstOrNull { it.id == authorId }
                            if (author != null) {
                                teamDataModel = match?.matchData?.homeTeam
                            } else {
                                author = selriTiaInfo.awayReporters.firstOrNull { it.id == authorId }
                                if (author != null) {
                                    teamDataModel = match?.matchData?.awayTeam
                                }
                            }
                        }
                        var selriTiaAmbassador: AmbassadorInfo? = null
                        if (author == null) {
                            // Ambassadors are matched by name against the author id, not by id.
                            // The synthetic reporter uses that name as both id and name.
                            selriTiaAmbassador = selriTiaInfo.ambassadors?.firstOrNull { it?.name == authorId }
                            if (selriTiaAmbassador != null) {
                                author = SelriTiaReporter(selriTiaAmbassador.name, selriTiaAmbassador.name, selriTiaAmbassador.description, null)
                            }
                        }

                        val matchReporterHeader = author?.let { reporter ->
                            MatchReporterHeaderViewModelImpl(
                                    imageUrl = selriTiaAmbassador?.imageUrl ?: run {
                                        // The image name is the reporter id with diacritics
                                        // removed. NFD splits accented letters into base plus
                                        // combining mark, and the regex strips the marks. For
                                        // example, "José" becomes "Jose", so the URL ends in
                                        // "Jose.png". Ambassadors use their own imageUrl instead.
                                        val prefix = "https://img.media-cdn.example/imgml/correspondants/eidos/"
                                        val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
                                        val tmpImageName = reporter.id
                                        val nfdNormalizedString = Normalizer.normalize(tmpImageName, Normalizer.Form.NFD)
                                        val imageName = regex.replace(nfdNormalizedString, "")
                                        "$prefix$imageName.png"
                                    },
                                    reporterName = reporter.name,
                                    reporterRole = reporter.role ?: if (isKnockout) context.getString(R.string.selritia_draw_reporter)
                                    else context.getString(R.string.selritia_match_reporter),
                                    clubLogoData = teamDataModel?.let { team ->
                                        ClubLogoDataBuilder.buildClubLogoData(
                                                team.bigLogoUrl,
                                                team.mediumLogoUrl,
                                                team.logoUrl,
                                                team.countryCode,
                                                team.competitionId,
                                                team.seasonYear,
                                                team.phase
                                        )
                                    },
                                    hasImage = selriTiaAmbassador != null
                            )
                        }

                        // Unlike the lowercased spectatorTags above, these keep the tags' original
                        // case.
                        val spectatorTags = item.tags
                        val targetFormattedDate = LikeDislikeInfo.createIfWithinWindow(
                                item.id,
                                pollgamesUiResources,
                                item.reactionsLikes,
                                selriTiaInfo.visibilityStartDate,
                                selriTiaInfo.visibilityEndDate,
                                likeDislikeState
                        )
                        // Order matters: the article or video card goes in first so it renders at
                        // position 0. Only one of the two is added, and the article wins.
                        val composedPostList = mutableListOf<Any>()
                        val infographicImagesList = mutableListOf<InfographicContentItem>()
                        // articleVideo and cardVideoModel are added to the list at the beginning
                        // to render the card at position 0 if present
                        if (articleVideo != null) {
                            composedPostList.add(articleVideo)
                        } else if (cardVideoModel != null) {
                            composedPostList.add(cardVideoModel)
                        }
                        // String paragraphs become commentary entries. Runs of consecutive images
                        // are collected and flushed as one entry when the run ends. Other item
                        // types are skipped but still end an image run. For example, [text, img,
                        // img, text, img] gives a comment, a two-image gallery, a comment and a
                        // single image.
                        item.composedPostData.forEachIndexed { index, paragraphItem ->
                            when (paragraphItem) {
                                is String -> {
                                    composedPostList.add(ReporterCommentViewModelImpl.buildMatchReporterCommentaryViewModel(paragraphItem))
                                }

                                is InfographicContentItem -> {
                                    infographicImagesList.add(paragraphItem)
                                }

                                else -> {
                                    Timber.d("Skipping ${paragraphItem.javaClass} as it is not supported by the composed post.")
                                }
                            }
                            // Consecutive images are grouped and flushed once the run of images ends
                            val isEndOfList = index == item.composedPostData.lastIndex && infographicImagesList.isNotEmpty()
                            val isNextItemDifferent = index + 1 < item.composedPostData.size && item.composedPostData[index + 1] !is InfographicContentItem && infographicImagesList.isNotEmpty()
                            if (isEndOfList || isNextItemDifferent) {
                                // One image becomes a single image entry, and more become a
                                // gallery carrying the sponsor. A null conversion result adds
                                // nothing.
                                if (infographicImagesList.size == 1) {
                                    infographicImagesList.first().toSingleMatchImageData(environment)?.let {
                                        composedPostList.add(it)
                                    }
                                } else {
                                    val listOfImages = infographicImagesList.map {
                                        Triple(it.image?.title, it.getImageUrl(environment), it.caption)
                                    }
                                    GalleryMatchImageData.create(listOfImages, sponsor)?.let {
                                        composedPostList.add(it)
                                    }
                                }
                                // Cleared after each flush so the next run starts empty.
                                infographicImagesList.clear()
                            }
                        }

                        // A post whose items produced no entries (no strings and no convertible
                        // images) maps to null. It is logged, and the raw post is returned
                        // instead. The title, not the text field, is passed as the commentary
                        // text.
                        val reporterCommentViewModel = if (composedPostList.isNotEmpty()) ReporterCommentViewModelImpl(
                                commentaryText = text, reporterHeaderViewModel = matchReporterHeader, spectatorTags = spectatorTags, videoId = item.videoId, likeDislikeInfo = targetFormattedDate, itemsViewModels = composedPostList,
                                postedAt = item.eventTime
                        ) else null
                        if (reporterCommentViewModel == null) {
                            Timber.e("Failed to map item to ReporterCommentViewModelImpl: %s", item)
                        }
                        reporterCommentViewModel
                    } else null
                } else {
                    null
                }
                reporterComment ?: item
            }
        } else {
            item
        }
    }

    /**
     * Runs on the IO dispatcher. It fetches a page of posts, maps each one, and replaces the
     * wrapper's first element with the mapped items. Dropped posts are removed from the list.
     */
    suspend fun loadPosts(
        context: Context,
        selriTiaInfo: SelriTiaInfo,
        paging: SelriTiaPaging,
        itemToSubmit: String?,
        isKnockout: Boolean,
        tags: List<String>,
        tagsDefinitions: List<TagDefinition>,
        match: MatchWrapper? = null,
        onlyLive: Boolean = false
    ) = withContext(Dispatchers.IO) {
        val postsWrapper = selriTiaContentProvider.getPosts(
            paging = paging,
            selriTiaInfo = selriTiaInfo,
            itemToSubmit = itemToSubmit,
            onlyLive = onlyLive,
            hasSummary = selriTiaInfo.summary != null,
            match = match
        )
        // Coaches are only loaded when there is both a match and a summary. Otherwise null is
        // passed and match event cards get no coaches.
        val coaches = if (match != null && selriTiaInfo.summary != null) {
            // The cache stores Any, so this cast is unchecked. The entry for a match id must
            // always be a coaches pair.
            MatchLineupHolder.lineupCache.getOrPut(match.matchData.id) { matchService.getCoaches(match) } as Pair<LineupTeamDataModel?, LineupTeamDataModel?>
        } else null
        val viewItems = postsWrapper.first.mapNotNull {
            loadDataIfNeeded(match, selriTiaInfo, context, it, tags, coaches, tagsDefinitions, isKnockout)
        }
        // The wrapper is updated in place, so its first element holds view items from here on, not
        // posts.
        postsWrapper.first = viewItems
        postsWrapper
    }

    /**
     * Same mapping as loadPosts but for updates. isKnockout is always false here, so reporters
     * without a role get the match reporter label.
     */
    suspend fun loadUpdates(
        context: Context,
        selriTiaInfo: SelriTiaInfo,
        paging: SelriTiaPaging,
        tags: List<String>,
        match: MatchWrapper? = null,
        tagsDefinitions: List<TagDefinition> = listOf()
    ) = withContext(Dispatchers.IO) {
        val updatesWrapper = selriTiaContentProvider.getUpdates(
                paging = paging,
                selriTiaInfo = selriTiaInfo
        )
        val coaches = if (match != null && selriTiaInfo.summary != null) {
            MatchLineupHolder.lineupCache.getOrPut(match.matchData.id) { matchService.getCoaches(match) } as Pair<LineupTeamDataModel?, LineupTeamDataModel?>
        } else null

        val viewItems = updatesWrapper.first.mapNotNull {
            loadDataIfNeeded(match, selriTiaInfo, context, it, tags, coaches, tagsDefinitions, false)
        }

        updatesWrapper.first = viewItems
        updatesWrapper
    }

    /**
     * Builds the group standings card for the match's competition. Returns null, which drops the
     * post, when no standings group is available.
     */
    private suspend fun handleGroupStandingsItem(
            itemGroupStandings: GroupStandingsItem,
            matchWrapper: MatchWrapper
            ): Any? {
        val rsRepository = rsRepository
        val followedTeams = followedTeamsController.getFollowedTeamIds()
        val matchUnit = matchWrapper.matchData

        val isRankingDisplayed = rsRepository.isRankingDisplayed(matchUnit.competitionId)
        val isStandingEnabled = rsRepository.isStandingsEnabled(matchUnit.competitionId)
        val standingsFootnote = rsRepository.getStandingsFootnote(matchUnit.competitionId)
        val standingLegendFootnote = rsRepository.getStandingsLegendFootnote(matchUnit.competitionId)

        val dataModelsConfig = GroupStandingsDataModelConfig(
            followedTeams,
            null,
            null,
            isRankingDisplayed,
            isStandingEnabled,
            StandingsLinkAction.GROUP_DETAILS,
            false,
            null,
            null,
            standingsFootnote,
            FootnoteTextWithLink.from(standingLegendFootnote)
        )

        // In non-league formats the post's group is loaded by id. In league format the current
        // standings for the structure's phase are loaded, and only the rows of the home and away
        // teams in the first group are kept.
        val groupStandings = if (!dataModelsConfig.isStandingsLeagueFormat()) {
            standingsRepository.get().getGroupStandings(itemGroupStandings.groupId, matchUnit.competitionId)
        } else {
            val competitionId = matchUnit.competitionId
            val structureModel = competitionStructureRepository.getStructureModel(competitionId)
            val standings = standingsRepository.get().getStandings(competitionId, "current", structureModel.phaseId)
            standings.firstOrNull()?.let { group ->
                GroupStandingsWithFormGuide.withItems(
                    group,
                    group.items.filter { it.standing.team.id == matchWrapper.matchData.homeTeam.id || it.standing.team.id == matchWrapper.matchData.awayTeam.id }
                )
            }
        } ?: return null

        return IGroupStandingsDataModelImpl.createFromGroupStandings(
            groupStandings,
            dataModelsConfig,
            null,
            rsRepository::getTeamBadgeUrlFormat,
            true
        )
    }

    private suspend fun handlePollItem(
            pollItem: PollItem,
            resourceTypeAndSize: InfographicContentItem?,
            tags: List<String>,
            tagsDefinitions: List<TagDefinition>
    ): Any? {
        val pollId = pollItem.id
        // If the poll has no stored data, null is returned and the post is dropped.
        val pollData = pollService.getPoll(pollId).first() ?: return null

        // Only tag definitions whose id appears in the post's tags are passed to the poll card.
        val pollTagDefinitions = tagsDefinitions.filter { tags.contains(it.id) }
        val uiModel = PollCardUiModel.fromStoredPoll(pollData, pollTagDefinitions)

        val headerImageUrl = resourceTypeAndSize?.getImageUrl(environment)
        val headerImageWidth = resourceTypeAndSize?.image?.width
        val headerImageHeight = resourceTypeAndSize?.image?.height

        // A header image is attached only with a URL and both dimensions present and non-zero. A
        // zero width or height gives no header.
        val headerImage = if (headerImageUrl != null && headerImageWidth != null && headerImageHeight != null && headerImageWidth != 0 && headerImageHeight != 0) {
            PollCardUiModel.HeaderImageData(
                    url = headerImageUrl,
                    width = headerImageWidth,
                    height = headerImageHeight
            )
        } else {
            null
        }
        return uiModel.copy(headerImage = headerImage)
    }

    private suspend fun loadHeadToHead(match: MatchWrapper): Any? {
        val matchUnit = match.matchData
        // Head-to-head stats span every competition id configured for the match's competition.
        val teams = SettingsHelper.getHeadToHeadTeams(matchUnit.competitionId)
        val h2hModel = compStatsRepository.getHeadToHead(
                competitionIds = teams.map { it.competitionId },
                statsRequestOptionalField = StatsRequestOptionalField.TEAM,
                homeTeamId = matchUnit.homeTeam.id,
                awayTeamId = matchUnit.awayTeam.id
        )

        return h2hModel?.let {
            val uiConfig = HeadToHeadUiConfig(
                    shouldDisplayDateOfLastMeeting = true,
                    shouldDisplayWinPerc = false,
                    shouldShowNeutralColor = false
            )
            HeadToHeadViewModelImpl.create(
                    homeTeamDataModel = match.matchData.homeTeam.teamDataModelToDetailArgs(),
                    awayTeamDataModel = match.matchData.awayTeam.teamDataModelToDetailArgs(),
                    h2hDataModel = h2hModel,
                    competitionId = match.matchData.competitionId,
                    uiConfig = uiConfig
            )
        }
    }

    private suspend fun loadInjuries(match: MatchWrapper): Any? {
        val matchUnit = match.matchData
        val matchId = matchUnit.id
        val homeTeamId = matchUnit.homeTeam.id
        val awayTeamId = match.matchData.awayTeam.id
        val matchPlayerStatus = playerStatusDataSource.getMatchPlayerStatus(matchId, homeTeamId, awayTeamId, false)
        val homeTeamPlayerStatuses = matchPlayerStatus.homeTeamStatuses
        val awayTeamPlayerStatuses = matchPlayerStatus.awayTeamStatuses

        // If either team's status list is missing, no injuries card is built and the post is
        // dropped.
        if (homeTeamPlayerStatuses == null || awayTeamPlayerStatuses == null) return null
        val homeFilteredStatuses = homeTeamPlayerStatuses

        return InjuriesHolderImpl.create(
                matchId = match.matchData.id,
                homeTeamDataModel = match.matchData.homeTeam.teamDataModelToDetailArgs(),
                awayTeamDataModel = match.matchData.awayTeam.teamDataModelToDetailArgs(),
                homeTeamPlayerStatuses = homeFilteredStatuses,
                awayTeamPlayerStatuses = awayTeamPlayerStatuses,
                showMedicalCondition = false
        )
    }

    suspend fun loadLineups(match: MatchWrapper): Any? {
        // Several flags are assigned twice, and the later assignment wins. The final values are:
        // showFullView false, showPlayerDetailsIcon false, shouldAllowPlayerNavigation false,
        // showSubstitutes and showTab true, and longpress, details and share as set below.
        val lineupUIConfig = LineupUIConfig.Builder().apply {
            showFullView = true
            showSubstitutes = true
            showPlayerDetailsIcon = true
            shouldAllowPlayerNavigation = true
            showPlayerDetails = true
            showTeamDetails = true
            shouldDetectLongpress = false
            homeTeamColorResId = R.color.neutrals_mono_00
            awayTeamColorResId = R.color.neutrals_black
            canShowLineupsShare = true
            showTab = true
            // Long press is enabled only when the match has lineups and their status is not
            // NOT_AVAILABLE.
            shouldDetectLongpress = match.hasLineups() && LineupStatusModel.NOT_AVAILABLE != match.lineupStatus()
            showFullView = false
            showSubstitutes = true
            showPlayerDetailsIcon = false
            // Missing remote content config for the competition counts as disabled.
            showPlayerDetails = rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, match.matchData.competitionId)?.enabled
                    ?: false
            showTeamDetails = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, match.matchData.competitionId)?.enabled
                    ?: false
            shouldAllowPlayerNavigation = false
            canShowLineupsShare = rsRepository.getContent(CoreContent.Type.LINEUPS_SHARE, match.matchData.competitionId)?.enabled
                    ?: false
        }.build()

        return matchService.getLineups(
                match.matchData.id,
                null,
                match.lineupStatus(),
                lineupUIConfig,
                match.matchData.seasonYear.toString(),
                match.phaseId()
        )
    }

    /**
     * Loads upcoming matches for the post's filters and excludes the match the selritia belongs
     * to. With no matches, null is returned and the post is dropped. If only the current match
     * comes back, the model is still returned with an empty list.
     */
    private suspend fun loadRelatedUpcomingMatches(upcomingMatchesModel: UpcomingMatchesModel, matchId: String?): Any? {
        val matches = matchRepository.getMatches(
            matchIds = upcomingMatchesModel.matchId?.let { arrayOf(it) },
            upcomingMatchesLimit = upcomingMatchesModel.upcomingMatchesLimit,
            competitionId = upcomingMatchesModel.competitionId,
            phaseId = upcomingMatchesModel.phaseId,
            reloadTime = null
        )
        return if (matches.isNotEmpty()) {
            val bracketItems = matches.mapNotNull { match ->
                if (match.matchData.id != matchId) {
                    val item = matchUnitMapper.buildUnit(wrapper = match)
                    BracketServiceMapper.toBracketMatchUnit(
                        viewModel = item,
                        isTwoLegs = match.matchData.leg?.number == 1,
                        showTeamLogos = null,
                        lineupStatusModel = null
                    )
                } else {
                    null
                }
            }
            UpcomingMatchesDataModel(items = bracketItems)
        } else {
            null
        }
    }
}
