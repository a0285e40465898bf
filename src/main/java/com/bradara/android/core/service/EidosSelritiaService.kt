/*
 * Maps live-blog posts, from paged loads and from updates, into the view models shown in a match
 * feed. loadPosts fetches a page through the content provider, resolves the match coaches once and
 * passes each post to loadDataIfNeeded. That method picks a single branch from the post's flags
 * and content: match event, injuries, head-to-head, lineup, match info, form guide, more-or-less,
 * upcoming matches, poll, group standings, or a reporter comment as the fallback. loadUpdates
 * fills the shared lineup cache before handing over to an extension, which maps each update
 * through postUpdateItem and reads the coaches back from that cache.
 */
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
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.data.UpcomingMatchesDataModel
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolderImpl
import com.bradara.feature.homefeed.data.legacy.teasers.teamDataModelToDetailArgs
import com.bradara.feature.lineups.data.LineupUIConfig
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.pollgames.di.HiltPollgamesResourcesModule
import com.bradara.theme.CompetitionThemeMapper
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.features.playerstatus.model.PlayerStatusModel
import com.bradara.features.eidos.api.models.legacy.datamodel.PostUpdateWrapper
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.Normalizer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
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
        private val themeMapper: CompetitionThemeMapper,
        private val eidosRepository: EidosRepository,
        private val dataCardRepository: DataCardRepository,
        private val matchRepository: MatchRepository,
        private val eidosSelritiaSummaryService: EidosSelritiaSummaryService,
        private val environment: Environment,
        private val matchService: MatchService,
        private val standingsRepository: Lazy<StandingsRepository>,
        val selriTiaContentProvider: EidosSelriTiaContentProvider,
        private val pollService: PollService,
        private val competitionStructureRepository: CompetitionStructureRepository,
        private val matchUnitMapper: MatchUnitCompositionMapper,
        private val playerStatusDataSource: PlayerStatusDataSource,
        private val competitionGetterHelper: CompetitionGetterHelper,
        private val compStatsRepository: CompetitionStatsRepository
) {

    /**
     * Process-wide cache keyed by match id. It holds the coaches pair once a lineup has loaded, so
     * later pages and updates reuse the stored pair.
     */
    object MatchLineupHolder {
        /**
         * Keys are match ids and values are the coaches Pair<LineupTeamDataModel?,
         * LineupTeamDataModel?>. Only loadCoaches writes to it, and entries are read back with
         * unchecked casts in loadCoaches and postUpdateItem. The ConcurrentHashMap lets updates
         * that are mapped in parallel read the map while another coroutine writes to it. This
         * class only adds entries, so a match's coaches stay cached for the life of the process.
         */
        val lineupCache: MutableMap<Any, Any> = ConcurrentHashMap()
    }

    /**
     * Checks two string sets kept in the like/dislike preferences. The liked set is checked first,
     * so an id that is in both sets gives LIKE. A set that is missing reads as empty. For example,
     * an id found only in "DISLIKED_POST_IDS" gives DISLIKE, and an id found in neither set gives
     * NONE.
     */
    private fun resolveLikeDislikeState(postId: String): LikeDislikeButtonData.State {
        val likedSet = eidosRepository.likeDislikeLocalDataSource.preferences.getStringSet("LIKED_POST_IDS", emptySet()) ?: emptySet()
        if (likedSet.contains(postId)) return LikeDislikeButtonData.State.LIKE

        val dislikedSet = eidosRepository.likeDislikeLocalDataSource.preferences.getStringSet("DISLIKED_POST_IDS", emptySet()) ?: emptySet()
        return if (dislikedSet.contains(postId)) LikeDislikeButtonData.State.DISLIKE else LikeDislikeButtonData.State.NONE
    }

    /**
     * Maps one post to its feed result. The spectator tag check runs first, and a post that fails
     * it is returned unchanged. After that an ordered else-if chain runs, and the first branch
     * whose condition holds decides the result. Most branches also need a match, so a flagged post
     * with no match falls through to later branches and can end in the reporter comment fallback.
     * Results are a view model, a loaded model, the raw post, or null, which makes loadPosts drop
     * the post.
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
        // Only the first PollItem in the composed data is used. The nullable cast cannot fail
        // because firstOrNull yields either a PollItem or null.
        val pollItem = item.composedPostData.firstOrNull { it is PollItem } as PollItem?
        val groupStandings = item.groupStandings
        // Non-string tags are dropped and the rest are lowercased with Locale.ROOT, so the result
        // does not depend on the device locale.
        val spectatorTags = item.tags.filterIsInstance<String>().map { it.lowercase(Locale.ROOT) }
        // This single check decides whether any mapping happens. If it is false, the method
        // returns the post unchanged at the end without loading anything.
        val matchesSpectatorTags = TagContentFilter.matchesTags(tags, spectatorTags)
        // This is null when there is no match, no round or no phase. The sponsor, badge and form
        // guide lookups then receive a null phase.
        val matchPhase = match?.matchData?.round?.phase?.name
        // The post names its sponsor by code; it is looked up for the live blog's competition
        // and the match's phase.
        val sponsor = sponsorService.findSponsor(item.sponsor, selriTiaInfo.competitionId, matchPhase)
        val matchTeamCompetitionId = match?.matchData?.competitionId
        // toString is called on a nullable value, so with no match this holds the four-letter
        // string "null" rather than a null reference.
        val matchKickOff = match?.matchData?.seasonYear.toString()
        // There is no badge URL without a match competition id. The badge is only handed to the
        // bold match event card.
        val badgeUrl = matchTeamCompetitionId?.let { rsRepository.getTeamsBadgeUrl(it, matchKickOff, matchPhase) }
        val matchPostWasPublished = matchesSpectatorTags
        return if (matchPostWasPublished) {
            // All four conditions must hold. If a match event post has no match or no event, it
            // does not stop here: it falls through to the later else-if branches.
            if (item.isMatchEvent && match != null && (item.postEvent != null || item.postFspEvent != null)) {
                // This is the theme's like animation resource. It feeds the LikeDislikeInfo given
                // to the bold card.
                val pollgamesUiResources = likeAnimationResId(context, selriTiaInfo.competitionId)
                val likeDislikeState = resolveLikeDislikeState(item.id)
                val homeCoach = coaches?.first
                val awayCoach = coaches?.second
                val postFspEvent = item.postFspEvent
                val postEvent = item.postEvent

                // The post's paragraphs without the event's own text (PostWrapper.reporterParagraph)
                var description = item.reporterParagraph
                // The image items are copied into a new ArrayList, and the same list goes to
                // whichever event card is built.
                val imageItems = ArrayList(item.composedPostData.filterIsInstance<InfographicContentItem>())
                // This adds a type check on top of isMatchEvent. When it fails, or when the joined
                // paragraph is null, control reaches the null below and the post is dropped.
                if (item.type == SelritiaPostData.Type.MATCH_EVENT && (postEvent != null || postFspEvent != null)) {
                    // All the post's paragraphs, joined (PostWrapper.paragraph)
                    val commentaryText = item.paragraph

                    // Without joined paragraph text no event card is built, so the branch ends in
                    // null.
                    if (commentaryText != null) {
                        // This is built from the post's reaction count, the live blog's two
                        // reaction dates and the stored like state. Only the bold card receives
                        // it.
                        val likeDislikeInfo = LikeDislikeInfo.createIfWithinWindow(
                                item.id,
                                pollgamesUiResources,
                                item.reactionsLikes,
                                selriTiaInfo.reactionsAvailableFromDate,
                                selriTiaInfo.reactionsAvailableToDate,
                                likeDislikeState
                        )

                        // Cards, goals and similar events show the post text, phase events keep the description
                        description = if (postFspEvent != null) {
                            // Each event type picks its comment text. For example, a GOAL shows
                            // the full joined text, a PAUSE keeps reporterParagraph (which may
                            // itself be null), and an unlisted type gets a null description.
                            when (postFspEvent.type) {
                                PostFspEvent.Type.YELLOW_CARD, PostFspEvent.Type.RED_CARD, PostFspEvent.Type.RED_YELLOW_CARD,
                                PostFspEvent.Type.SUBSTITUTION, PostFspEvent.Type.VAR, PostFspEvent.Type.GOAL,
                                PostFspEvent.Type.INJURY_TIME, PostFspEvent.Type.PENALTY -> commentaryText
                                PostFspEvent.Type.END_PHASE, PostFspEvent.Type.START_PHASE, PostFspEvent.Type.EXTRA_TIME,
                                PostFspEvent.Type.PAUSE, PostFspEvent.Type.RESUME -> description
                                else -> null
                            }
                        } else {
                            // postEvent is the event used here, because postFspEvent is null in
                            // this arm and the outer check required one of the two events.
                            when (postEvent?.type) {
                                PostEvent.Type.YELLOW_CARD, PostEvent.Type.RED_CARD, PostEvent.Type.YELLOW_TO_RED,
                                PostEvent.Type.SUBSTITUTION, PostEvent.Type.VAR, PostEvent.Type.GOAL,
                                PostEvent.Type.EXTENSION_TIME, PostEvent.Type.PENALTY_SESSION -> commentaryText
                                PostEvent.Type.START_PHASE, PostEvent.Type.END_PHASE, PostEvent.Type.EXTRA_TIME,
                                PostEvent.Type.PAUSE_TIME, PostEvent.Type.RESUME_TIME -> description
                                else -> null
                            }
                        }

                        // The two lists contain exactly the types named in the when blocks above.
                        // So a listed type gets the bold card with the chosen description, and any
                        // other type gets the regular card, which shows the full commentary text.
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
                            // The bold card receives both raw events, the chosen comment, the like
                            // info, the coaches (both null when no summary was available), and the
                            // badge URL.
                            MatchEventBoldViewModelImpl(
                                    context = context,
                                    match = match,
                                    postEvent = item.postEvent,
                                    postFspEvent = item.postFspEvent,
                                    comment = description,
                                    contentItems = imageItems,
                                    sponsor = sponsor,
                                    date = item.eventTime,
                                    likeDislikeInfo = likeDislikeInfo,
                                    homeLineup = homeCoach,
                                    awayLineup = awayCoach,
                                    clubLogoSource = badgeUrl
                            )
                        } else {
                            // The regular card gets the full joined text, the images, the sponsor
                            // and the time. It gets no like info, no coaches and no badge.
                            MatchEventRegularViewModelImpl(
                                    event = item.postEvent,
                                    fspEvent = item.postFspEvent,
                                    textContent = commentaryText,
                                    contentItems = imageItems,
                                    sponsor = sponsor,
                                    timestamp = item.eventTime
                            )
                        }
                    }
                }
                // This is reached when the event checks above did not produce a card. The null
                // drops the post from the page.
                null
            } else if (item.isInjuries && match != null) {
                // Injuries become a card, or null, which drops the post, when either team's status
                // list is missing.
                loadInjuries(match)
            } else if (item.isHeadToHead && match != null) {
                // When no head-to-head teams are configured for the competition, the raw post is
                // returned instead of a card.
                if (SettingsHelper.getHeadToHeadTeams(match.matchData.competitionId).isEmpty()) {
                    item
                } else {
                    // A null head-to-head model here drops the post, whereas missing settings
                    // above keep the raw post.
                    loadHeadToHead(match)
                }
            } else if (item.isLineup && match != null) {
                // The lineup here uses the remote-settings config from loadLineups, not the
                // default config that loadCoaches uses.
                loadLineups(match)
            } else if (item.isMatchInfo && match != null) {
                MatchInfoViewModel(match)
            } else if (item.isFormGuide && match != null) {
                val config = FormGuideUIConfig()
                // The form guide is loaded with a default FormGuideUIConfig and the match's ids,
                // competition, season and phase. Whatever the repository returns becomes the
                // post's result.
                dataCardRepository.loadMatchFormGuide(
                        match.matchData.id,
                        match.matchData.homeTeam.id,
                        match.matchData.awayTeam.id,
                        config,
                        match.matchData.competitionId,
                        match.matchData.seasonYear.toString(),
                        matchPhase,
                        5
                )
            } else if (item.moreOrLess != null) {
                // The moreOrLess value is returned as it is, and unlike the earlier branches it
                // needs no match.
                item.moreOrLess
            } else if (item.upcomingMatchesModel != null) {
                // The property is read again after its null check, and the !! asserts that it is
                // still non-null. With no match, a null id is passed, so no match is excluded.
                loadRelatedUpcomingMatches(context, item.upcomingMatchesModel!!, match?.matchData?.id)
            } else if (pollItem != null) {
                // The poll gets the post's first infographic as its header source and its string
                // tags. These tags are not lowercased, unlike spectatorTags above.
                handlePollItem(
                        pollItem = pollItem,
                        resourceTypeAndSize = item.findInfographicItem(),
                        tags = item.tags.filterIsInstance<String>(),
                        tagsDefinitions = tagsDefinitions
                )
            } else if (groupStandings != null && match != null) {
                // Standings need both the item and a match. Any null on the way drops the post.
                handleGroupStandingsItem(groupStandings, match)
            } else {
                // This is the fallback. The post becomes a reporter comment, or is returned raw
                // when no comment can be built.
                val likeDislikeState = resolveLikeDislikeState(item.id)
                val articleVideoItem = item.editorialData

                val matchesTagsContent = TagContentFilter.matchesTags(tags, spectatorTags)
                // The requested tags are checked against an empty list. When this check fails, no
                // comment is built and the raw post is returned.
                val matchesTagsContentCard = TagContentFilter.matchesTags(tags, listOf())

                val reporterComment = if (matchesTagsContent && matchesTagsContentCard) {
                    // An article editorial item becomes a mini article card. The card is placed
                    // first among the comment's items.
                    val articleVideo = if (articleVideoItem?.type == EditorialItem.Type.ARTICLE) {
                        val contentCard = ContentTeaser.create(articleVideoItem)
                        MiniCardArticleViewModelImpl(
                                contentTeaser = contentCard,
                                position = 0,
                                source = match?.matchData?.competitionId
                        )
                    } else null
                    // A video editorial item becomes a video card. Only one of the two cards can
                    // exist, because each needs a different editorial type.
                    val cardVideoModel = if (articleVideoItem?.type == EditorialItem.Type.VIDEO) {
                        val contentCard = ContentTeaser.create(articleVideoItem)
                        CardVideoViewModelImpl(
                                contentCard,
                                contentCard.toVideoAsset(null, null),
                                emptyList(),
                                null,
                                0,
                                true
                        )
                    } else null

                    // Needs at least some content (text, an image, a social attachment, article or
                    // video card) and must be displayable. Otherwise the raw post is returned.
                    if ((!item.paragraph.isNullOrBlank() || item.findInfographicItem() != null || item.social != null || articleVideo != null || cardVideoModel != null) && item.isDisplayable()) {
                        val pollgamesUiResources = likeAnimationResId(context, selriTiaInfo.competitionId)
                        val text = item.title
                        val authorId = item.reporterId
                        // The author is looked up in a fixed order: match reporters, then home
                        // team reporters (which attach the home team), then away team reporters
                        // (which attach the away team). Only team reporters therefore get a club
                        // logo.
                        var author: SelriTiaReporter? = selriTiaInfo.matchReporters.firstOrNull { it.id == authorId }
                        var teamDataModel: TeamDataModel? = null
                        if (author == null) {
                            author = selriTiaInfo.homeTeamReporters.firstOrNull { it.id == authorId }
                            if (author != null) {
                                teamDataModel = match?.matchData?.homeTeam
                            } else {
                                author = selriTiaInfo.awayTeamReporters.firstOrNull { it.id == authorId }
                                if (author != null) {
                                    teamDataModel = match?.matchData?.awayTeam
                                }
                            }
                        }
                        var selriTiaAmbassador: AmbassadorInfo? = null
                        if (author == null) {
                            // Ambassadors are matched by name, not id. The reporter built from one
                            // uses the name as both its id and its display name, with no role.
                            selriTiaAmbassador = selriTiaInfo.listAmbassadors?.firstOrNull { it?.name == authorId }
                            if (selriTiaAmbassador != null) {
                                author = SelriTiaReporter(selriTiaAmbassador.name, selriTiaAmbassador.name, selriTiaAmbassador.description, null)
                            }
                        }

                        // When no author is found, the header is null and the comment is built
                        // without one.
                        val matchReporterHeader = author?.let { reporter ->
                            MatchReporterHeaderViewModelImpl(
                                    // The ambassador's image URL is held in its role (SelriTiaRestMapper.toSelriTiaInfo).
                                    imageUrl = selriTiaAmbassador?.role ?: run {
                                        val prefix = "https://img.media-cdn.example/imgml/correspondants/eidos/"
                                        // This matches runs of combining diacritical marks.
                                        // Removing them after NFD decomposition leaves the base
                                        // letters.
                                        val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
                                        val tmpImageName = reporter.id
                                        // Worked example: the id "José" decomposes to "Jose" plus
                                        // a combining acute accent. The regex then removes the
                                        // accent, so the image name is "Jose.png" appended to the
                                        // prefix.
                                        val nfdNormalizedString = Normalizer.normalize(tmpImageName, Normalizer.Form.NFD)
                                        val imageName = regex.replace(nfdNormalizedString, "")
                                        "$prefix$imageName.png"
                                    },
                                    reporterName = reporter.displayName,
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

                        // This shadows the lowercased spectatorTags above. The comment view model
                        // receives the post's raw tags.
                        val spectatorTags = item.tags
                        // This is the like info for the comment, built the same way as for the
                        // bold event card.
                        val targetFormattedDate = LikeDislikeInfo.createIfWithinWindow(
                                item.id,
                                pollgamesUiResources,
                                item.reactionsLikes,
                                selriTiaInfo.reactionsAvailableFromDate,
                                selriTiaInfo.reactionsAvailableToDate,
                                likeDislikeState
                        )
                        // This collects the comment's items in display order: an optional
                        // editorial card, then paragraphs and image groups in the order they
                        // appear in the post.
                        val composedPostList = mutableListOf<Any>()
                        val infographicImagesList = mutableListOf<InfographicContentItem>()
                        // articleVideo and cardVideoModel are added to the list at the beginning
                        // to render the card at position 0 if present
                        if (articleVideo != null) {
                            // At most one of the two editorial cards is non-null, so this adds
                            // zero or one item at index 0.
                            composedPostList.add(articleVideo)
                        } else if (cardVideoModel != null) {
                            composedPostList.add(cardVideoModel)
                        }
                        // Strings and infographic images are handled here. Any other composed
                        // item, such as a poll, is skipped.
                        item.composedPostData.forEachIndexed { index, paragraphItem ->
                            when (paragraphItem) {
                                is String -> {
                                    // Each string paragraph becomes its own commentary view model.
                                    composedPostList.add(ReporterCommentViewModelImpl.buildMatchReporterCommentaryViewModel(paragraphItem))
                                }

                                is InfographicContentItem -> {
                                    infographicImagesList.add(paragraphItem)
                                }

                                else -> {
                                    // Unsupported items only log at debug level, and the loop goes
                                    // on to the next item.
                                    Timber.d("Skipping ${paragraphItem.javaClass} as it is not supported by the composed post.")
                                }
                            }
                            // Consecutive images are grouped and flushed once the run of images ends
                            val isEndOfList = index == item.composedPostData.lastIndex && infographicImagesList.isNotEmpty()
                            // Worked example: for [text, image, image, text, image], index 2 sees
                            // text next and flushes a gallery of two, and index 4 is the last item
                            // and flushes a single image. The result is comment, gallery, comment,
                            // single image. When the last item is text, isEndOfList is false
                            // because no images are pending.
                            val isNextItemDifferent = index + 1 < item.composedPostData.size && item.composedPostData[index + 1] !is InfographicContentItem && infographicImagesList.isNotEmpty()
                            if (isEndOfList || isNextItemDifferent) {
                                // A run of exactly one image becomes a single image item. If the
                                // conversion returns null, nothing is added.
                                if (infographicImagesList.size == 1) {
                                    infographicImagesList.first().toSingleMatchImageData(environment)?.let {
                                        composedPostList.add(it)
                                    }
                                } else {
                                    val listOfImages = infographicImagesList.map {
                                        // Each gallery entry holds the figure URL, the
                                        // environment-resolved image URL and the caption.
                                        Triple(it.figureImage?.url, it.imageUrl(environment), it.figureCaption)
                                    }
                                    // A gallery receives the sponsor, and a null from create adds
                                    // nothing.
                                    GalleryMatchImageData.create(ArrayList(listOfImages), sponsor)?.let {
                                        composedPostList.add(it)
                                    }
                                }
                                // The pending images are cleared after every flush, even when
                                // nothing was added, so the next run starts empty.
                                infographicImagesList.clear()
                            }
                        }

                        // The post title is passed as the commentary text, and videoId is set only
                        // for video editorial items. When no item was collected, for example when
                        // every image conversion returned null, the result is null and the raw
                        // post is returned below.
                        val reporterCommentViewModel = if (composedPostList.isNotEmpty()) ReporterCommentViewModelImpl(
                                commentaryText = text, reporterHeaderViewModel = matchReporterHeader, spectatorTags = spectatorTags, videoId = item.editorialData?.takeIf { it.type == EditorialItem.Type.VIDEO }?.id, likeDislikeInfo = targetFormattedDate, itemsViewModels = composedPostList,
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
                // Every null in the fallback branch leads to the raw post, not a dropped one.
                reporterComment ?: item
            }
        } else {
            // When the spectator tag check fails, the post is returned unchanged without any
            // loading.
            item
        }
    }

    /**
     * Runs on the IO dispatcher. It fetches a page of posts of the live blog (the provider moves
     * the paging keys and counts) and maps each one into a post view model with its sponsor.
     * Dropped posts are removed from the list. Null when the page could not be loaded.
     */
    suspend fun loadPosts(
        context: Context,
        selriTiaInfo: SelriTiaInfo,
        paging: SelriTiaPaging,
        isKnockout: Boolean,
        tags: List<String>,
        tagsDefinitions: List<TagDefinition> = listOf(),
        match: MatchWrapper? = null
    ): List<PostWrapperViewModel<Any>>? = withContext(Dispatchers.IO) {
        // A page that could not be loaded makes the whole call return null, rather than an empty
        // list.
        val posts = selriTiaContentProvider.loadSelriTiaPosts(selriTiaInfo.selriTiaId, paging)
            ?: return@withContext null
        // The coaches are resolved once per page and shared by every post in it. They come from
        // the cache or a lineup load, or are null without a match or summary.
        val coaches = loadCoaches(match, selriTiaInfo)
        // Posts that map to null are dropped. The sponsor is looked up again per post for the
        // wrapper, separately from the one given to cards.
        posts.mapNotNull { post ->
            loadDataIfNeeded(match, selriTiaInfo, context, post, tags, coaches, tagsDefinitions, isKnockout)?.let {
                PostWrapperViewModel(post.id, post.eventTime, it, postSponsor(post.sponsor, selriTiaInfo, match))
            }
        }
    }

    /**
     * Same mapping as loadPosts but for updates (see the loadUpdates extension beside this class).
     * isKnockout is always false here, so reporters without a role get the match reporter label.
     */
    suspend fun loadUpdates(
        context: Context,
        selriTiaInfo: SelriTiaInfo,
        paging: SelriTiaPaging,
        tags: List<String>,
        match: MatchWrapper? = null,
        tagsDefinitions: List<TagDefinition> = listOf()
    ): List<PostUpdateWrapperViewModel<Any>>? = withContext(Dispatchers.IO) {
        // The coaches are cached here, before the updates are mapped in parallel, so that each
        // update only reads the cache.
        loadCoaches(match, selriTiaInfo)
        // Here this is the CoroutineScope given by withContext, so the call goes to the extension,
        // not to this member. The service itself is passed as the first argument.
        this.loadUpdates(this@EidosSelritiaService, selriTiaInfo, paging, match, context, tags, tagsDefinitions)
    }

    /** The view model of one updated post, mapped as a post of a page is. */
    @Suppress("UNCHECKED_CAST")
    suspend fun postUpdateItem(
        postUpdateWrapper: PostUpdateWrapper,
        match: MatchWrapper?,
        selriTiaInfo: SelriTiaInfo,
        context: Context,
        tags: List<String>,
        tagsDefinitions: List<TagDefinition>
    ): Any? = loadDataIfNeeded(
        // loadUpdates has just loaded the coaches, so each update only reads the cache.
        match, selriTiaInfo, context, postUpdateWrapper.postWrapper, tags,
        match?.takeIf { selriTiaInfo.summary != null }?.let { MatchLineupHolder.lineupCache[it.matchData.id] }
            as Pair<LineupTeamDataModel?, LineupTeamDataModel?>?,
        tagsDefinitions, false
    )

    /** The post's sponsor, by its code, for the live blog's competition and the match's phase. */
    fun postSponsor(sponsorCode: String?, selriTiaInfo: SelriTiaInfo, match: MatchWrapper?) =
        sponsorService.findSponsor(sponsorCode, selriTiaInfo.competitionId, match?.matchData?.round?.phase?.name)

    /** The like animation of the competition's theme. */
    private fun likeAnimationResId(context: Context, competitionId: String?): Int =
        HiltPollgamesResourcesModule.createUiResources(
            context,
            themeMapper.getThemesForCompetitionId(competitionId, null, null)
        ).getLikeLottieResId()

    /**
     * Coaches are only loaded when there is both a match and a summary. Otherwise null is passed
     * and match event cards get no coaches. They are the two teams of the match's line-up.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadCoaches(match: MatchWrapper?, selriTiaInfo: SelriTiaInfo): Pair<LineupTeamDataModel?, LineupTeamDataModel?>? =
        if (match != null && selriTiaInfo.summary != null) {
            (MatchLineupHolder.lineupCache[match.matchData.id] ?: run {
                // The lineup is loaded with a default LineupUIConfig, because only the two teams
                // are kept.
                val lineup = matchService.loadMatchLineup(
                    match.matchData.id,
                    match.matchData.competitionId,
                    match.lineupStatus,
                    LineupUIConfig.Builder().build(),
                    match.matchData.seasonYear.toString(),
                    match.matchData.round?.phase?.name
                )
                // The pair is always returned for this call, with two nulls when the lineup
                // failed. It is cached only when the lineup loaded, so a failed load is retried on
                // the next page or update.
                Pair<LineupTeamDataModel?, LineupTeamDataModel?>(lineup?.homeTeam, lineup?.awayTeam).also {
                    if (lineup != null) MatchLineupHolder.lineupCache[match.matchData.id] = it
                }
            }) as Pair<LineupTeamDataModel?, LineupTeamDataModel?>
        } else null

    /**
     * Builds standings for a standings post. Group format loads the post's own group table. League
     * format loads the current table of the match competition and keeps only the two match teams.
     * Any missing id, load or model gives null, and the post is dropped.
     */
    private suspend fun handleGroupStandingsItem(
            itemGroupStandings: GroupStandingsItem,
            matchWrapper: MatchWrapper
            ): Any? {
        val rsRepository = rsRepository
        // The followed team ids are the first argument of the standings config.
        val followedTeams = followedTeamsController.getFollowedTeamIds()
        val matchUnit = matchWrapper.matchData

        // The four remote settings below are read for the match competition and passed into the
        // config.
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

        // The config decides the format, and that choice also decides whether rows are filtered
        // further down.
        val isLeagueFormat = dataModelsConfig.isStandingsLeagueFormat
        val groupStandings = if (!isLeagueFormat) {
            // Group format needs the post's standingsId, and a missing id returns null. A null
            // competition id is passed as an empty string.
            standingsRepository.get().loadStandingsForGroup(itemGroupStandings.standingsId ?: return null, matchUnit.competitionId.orEmpty())
        } else {
            val competitionId = matchUnit.competitionId
            val structureModel = competitionStructureRepository.getStructureModel(competitionId)
            // The phase is fixed to "current", the season comes from the competition structure,
            // and only the first emission of the flow is used.
            standingsRepository.get().loadStandings(competitionId = competitionId, phase = "current", season = structureModel.seasonYear).firstOrNull()
        } ?: return null

        // These are the ids of the two match teams, used to filter league rows.
        val teamIds = setOf(matchWrapper.matchData.homeTeam.id, matchWrapper.matchData.awayTeam.id)
        val standingsModel = IGroupStandingsDataModelImpl.createFromGroupStandings(
            groupStandings,
            dataModelsConfig,
            null,
            rsRepository::getTeamsBadgeUrl,
            true
        ) ?: return null
        // Worked example: a league table of 20 team rows becomes the 2 rows of the home and away
        // teams. Rows of any other type are dropped by filterIsInstance.
        return if (isLeagueFormat) {
            standingsModel.copy(
                standings = standingsModel.standings.filterIsInstance<StandingsTeamRowDataModel>()
                    .filter { teamIds.contains(it.teamId) }
                    .toCollection(ArrayList())
            )
        } else standingsModel
    }

    /**
     * Builds a poll card from the stored poll, with an optional header image taken from the post's
     * infographic.
     */
    private suspend fun handlePollItem(
            pollItem: PollItem,
            resourceTypeAndSize: InfographicContentItem?,
            tags: List<String>,
            tagsDefinitions: List<TagDefinition>
    ): Any? {
        val pollId = pollItem.nodeId
        // If the poll has no data, null is returned and the post is dropped.
        val pollData = pollService.loadDetails(pollId).firstOrNull() ?: return null

        // Only tag definitions whose key appears in the post's tags are passed to the poll card.
        val pollTagDefinitions = tagsDefinitions.filter { tags.contains(it.key) }
        // The poll card is built only from the stored poll and the filtered tag definitions.
        val uiModel = PollCardUiModel.fromStoredPoll(pollData, pollTagDefinitions)

        val headerImageUrl = resourceTypeAndSize?.imageUrl(environment)
        val headerImageWidth = resourceTypeAndSize?.figureImage?.width
        val headerImageHeight = resourceTypeAndSize?.figureImage?.height

        // A header is attached only when the URL and both sizes are present and both sizes are
        // nonzero. For example, a 0 by 600 image gives no header.
        val headerImage = if (headerImageUrl != null && headerImageWidth != null && headerImageHeight != null && headerImageWidth != 0 && headerImageHeight != 0) {
            PollCardUiModel.HeaderImageData(
                    url = headerImageUrl,
                    width = headerImageWidth,
                    height = headerImageHeight
            )
        } else {
            null
        }
        // The card is copied with the header set, or cleared when no header was built.
        return uiModel.copy(headerImage = headerImage)
    }

    private suspend fun loadHeadToHead(match: MatchWrapper): Any? {
        val matchUnit = match.matchData
        // These are the same head-to-head settings that the caller checked for emptiness. Their
        // competition ids, with nulls removed, are the repository's first argument.
        val teams = SettingsHelper.getHeadToHeadTeams(matchUnit.competitionId)
        // The repository's parameters are (competition ids, optional field, home team id, away
        // team id), as LegacyHomeFeedRepository calls it.
        val h2hModel = compStatsRepository.loadTeamStatisticHeadToHead(
                ArrayList(teams.mapNotNull { it.competitionId }),
                StatsRequestOptionalField.TEAM,
                matchUnit.homeTeam.id,
                matchUnit.awayTeam.id
        )

        // A null model returns null, so the post is dropped.
        return h2hModel?.let {
            // The other version's flags (date of last meeting, win percentage, neutral colour) have
            // no built counterpart; the card shows its title, as a post in the list.
            val uiConfig = HeadToHeadUiConfig(showtitle = true, displayTopBottomBorder = false, addBottomMargin = false)
            // Both teams are converted into detail args, and a null competition id is passed as an
            // empty string.
            HeadToHeadViewModelImpl.create(
                    match.matchData.homeTeam.teamDataModelToDetailArgs(),
                    match.matchData.awayTeam.teamDataModelToDetailArgs(),
                    h2hModel,
                    match.matchData.competitionId.orEmpty(),
                    uiConfig
            )
        }
    }

    /**
     * Builds an expanded injuries card from both teams' player statuses.
     */
    private suspend fun loadInjuries(match: MatchWrapper): Any? {
        val matchUnit = match.matchData
        val matchId = matchUnit.id
        val homeTeamId = matchUnit.homeTeam.id
        val awayTeamId = match.matchData.awayTeam.id
        val matchPlayerStatus = playerStatusDataSource.loadMatchPlayerStatus(matchId, homeTeamId, awayTeamId, false)
        // Entries that are not PlayerStatusModel are dropped from each team's list.
        val homeTeamPlayerStatuses = matchPlayerStatus.homeTeam?.filterIsInstance<PlayerStatusModel>()
        val awayTeamPlayerStatuses = matchPlayerStatus.awayTeam?.filterIsInstance<PlayerStatusModel>()

        // A missing list for either team drops the post. Empty lists still build a card.
        if (homeTeamPlayerStatuses == null || awayTeamPlayerStatuses == null) return null
        val homeFilteredStatuses = homeTeamPlayerStatuses

        return InjuriesHolderImpl.create(
                id = match.matchData.id,
                homeArgs = match.matchData.homeTeam.teamDataModelToDetailArgs(),
                awayArgs = match.matchData.awayTeam.teamDataModelToDetailArgs(),
                homeInjuredPlayers = homeFilteredStatuses,
                awayInjuredPlayers = awayTeamPlayerStatuses,
                collapsed = false
        )
    }

    /**
     * Loads the full lineup shown as a lineup post. It is public, while the other loaders are
     * private.
     */
    suspend fun loadLineups(match: MatchWrapper): Any? {
        // Player and team details and the share button follow the competition's remote content
        // settings; a missing config counts as disabled. The other version's display flags (full
        // view, substitutes, long press, shirt colours, tab) have no counterpart in the built
        // config, whose defaults show the bench and the events.
        val competitionId = match.matchData.competitionId
        val lineupUIConfig = LineupUIConfig.Builder()
            .setShowPlayerDetailDestination(rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, competitionId)?.enabled ?: false)
            .setShowTeamDetailDestination(rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)?.enabled ?: false)
            .setShowShareButton(rsRepository.getContent(CoreContent.Type.LINEUPS_SHARE, competitionId)?.enabled ?: false)
            .build()

        // The lineup service result is returned directly, so a null drops the post in loadPosts.
        return matchService.loadMatchLineup(
                match.matchData.id,
                competitionId,
                match.lineupStatus,
                lineupUIConfig,
                match.matchData.seasonYear.toString(),
                match.matchData.round?.phase?.name
        )
    }

    /**
     * Loads upcoming matches for the post's filters (competition, phase, season, teams) and
     * excludes the match the selritia belongs to. With no matches, null is returned and the post
     * is dropped. If only the current match comes back, the model is still returned with an empty
     * list.
     */
    private suspend fun loadRelatedUpcomingMatches(context: Context, upcomingMatchesModel: UpcomingMatchesModel, matchId: String?): Any? {
        // Only UPCOMING matches are requested, in ascending order, and each is wrapped through the
        // default-locale data model. A null response becomes an empty list.
        val matches = matchRepository.getMatches(
            competitionId = upcomingMatchesModel.competitionId,
            phase = upcomingMatchesModel.phase,
            seasonYear = upcomingMatchesModel.season,
            teamId = upcomingMatchesModel.teamIds,
            status = "UPCOMING",
            order = "ASC"
        )?.map { MatchWrapper.create(MatchDataModelImpl.createFromMatchDefaultLocale(context, it)) }.orEmpty()
        return if (matches.isNotEmpty()) {
            // The filter runs after the emptiness check, so a response with only the current match
            // still returns a model with no items.
            val items = matches.filter { it.matchData.id != matchId }
                .mapIndexed { index, match -> matchUnitMapper.buildMatchItem(match, index) }
            UpcomingMatchesDataModel(matches = ArrayList(items))
        } else {
            null
        }
    }
}
