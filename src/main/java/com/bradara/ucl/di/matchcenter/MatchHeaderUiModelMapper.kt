/*
 * Builds the match center header model for one match from a MatchWrapper: a date line with round
 * and leg, per-team key event lines, an optional list of video players, and the tab bar with its
 * selected tab. buildHeaderUiModel is the only public entry point and runs the private generators
 * one after another. It suspends while the video document loads, and it switches to the main
 * dispatcher to ask the player manager whether playback is running. The tab list is built before
 * the current tab is picked from it, so the selection is always one of the listed tabs. The three
 * key event builders share generatePlayerList, which turns a team's events into one minute-sorted
 * line per player.
 */
package com.bradara.ucl.di.matchcenter

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.PlayerEventDataModelMinuteComparator
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.AssociatedContent
import com.bradara.android.videoplayer.model.AssociatedContentType
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel
import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.navigation.TabUiModel.Tab
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.match.ui.data.legacy.EventSubTypeModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchTypeModel
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModel
import com.bradara.feature.match.ui.match.center.models.KeyEventsUiModel
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.feature.match.ui.match.center.models.MatchInfoUiModel
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.features.eidos.api.models.HeadItem
import com.bradara.features.eidos.api.models.VideoDetailDocument
import com.bradara.features.eidos.api.models.VideoDetailModel
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.VideoByIdLoader
import com.bradara.feature.match.ui.match.center.models.MatchHeaderVideoUiModel
import java.text.SimpleDateFormat
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own between calls, so each header is rebuilt from the wrapper passed in
 * and the injected helpers.
 */
class MatchHeaderUiModelMapper(
        application: Application,
        private val videoPlayerManager: VideoPlayerManager,
        private val competitionGetterHelper: CompetitionGetterHelper,
        private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
        private val eidosRepository: EidosRepository,
        private val environment: Environment,
        private val videosOpener: VideosOpener,
        private val matchCenterBuilder: MatchCenterTabsBuilder,
        private val rsRepository: RSRepository,
        private val settingsHelper: SettingsHelperV2,
        private val vastUrlBuilder : VastUrlBuilder
) {
    /**
     * Assembles the header in a fixed order, and the tab models must exist before the current tab
     * is chosen from them. A null currentTab, or a tab the match does not offer, selects the first
     * tab by position. For example, STATS requested on an upcoming match is never added, so the
     * first listed tab is selected instead.
     */
    suspend fun buildHeaderUiModel(
            matchWrapper: MatchWrapper,
            currentTab: TabUiModel.Tab?,
            streamingUiModelGradientRes: Int?,
            bellIconDescriptionOverride: String?,
            shareUrlOverride: String?,
            isStreamingUiModelVisible: Boolean,
            showInfoTab: Boolean
    ): MatchHeaderUiModel {
        val matchInfoUiModel = generateMatchInfoModel(matchWrapper)
        val matchUnitUiModel = matchUnitCompositionMapper.buildUnit(matchWrapper)
        val keyEvents = generateKeyEvents(matchWrapper)
        // May suspend on a network load when the media access rights carry an asset id.
        val streamingUiModel = generateStreamingUiModel(matchWrapper)
        val tabUiModels = generateTabUiModelList(matchWrapper, currentTab, isStreamingUiModelVisible)
        // The playing flag is read on Dispatchers.Main, and withContext then resumes on the
        // caller's context before the model is returned.
        return MatchHeaderUiModel(
                matchInfoUiModel,
                matchUnitUiModel,
                keyEvents,
                streamingUiModel,
                // A match always has tabs (line-ups at least), so a current tab is found.
                generateCurrentTabUiModel(currentTab, tabUiModels)!!,
                tabUiModels,
                streamingUiModelGradientRes,
                bellIconDescriptionOverride,
                shareUrlOverride,
                false,
                showInfoTab,
                withContext(Dispatchers.Main) { videoPlayerManager.isPlaying() }
        )
    }

    /**
     * Gives a relative word for today, tomorrow or yesterday, and a formatted weekday and date
     * otherwise. The year is dropped only for matches in the season that SeasonProvider reports
     * for the competition.
     */
    private fun generateMatchInfoModel(matchWrapper: MatchWrapper): MatchInfoUiModel {
        val date = matchWrapper.matchData.resolveKickOffDateTime()
        val roundName = matchWrapper.matchData.round?.name
        val legName = matchWrapper.matchData.legNumber?.name
        val locale = LanguageHelper.locale
        // The match counts as current season only when both values are equal as strings. The same
        // check decides the extra tabs in generateTabUiModelList.
        val isSeasonSoccerResultsEnabled = SeasonProvider.getSeasonYear(matchWrapper.matchData.competitionId) == matchWrapper.matchData.seasonYear.toString()

        // The checks run in order and the first true one wins, so a date that is today never
        // reaches the formatted branch.
        val matchInfoText = when {
            DateTimeHelper.isToday(date) ->
                ComposeStringBuilder(R.string.core_lib_match_card_today)
            DateTimeHelper.isTomorrow(date) ->
                ComposeStringBuilder(R.string.core_lib_match_card_tomorrow)
            DateTimeHelper.isYesterday(date) ->
                ComposeStringBuilder(R.string.core_lib_article_time_yesterday)
            else ->
                ComposeStringBuilder(
                        SimpleDateFormat(
                                if (isSeasonSoccerResultsEnabled) {
                                    "EEE d MMM"
                                } else {
                                    "EEE d MMM yyyy"
                                }
                                , locale
                        ).format(date)
                )
        }
        return MatchInfoUiModel(
                matchInfoText,
                roundName,
                legName
        )
    }

    /**
     * At most three entries in a fixed order: goals, red cards, missed penalties. A kind is left out
     * when neither team has events of that kind.
     */
    private fun generateKeyEvents(matchWrapper: MatchWrapper): List<KeyEventsUiModel> = if (matchWrapper.isUpcoming) {
        // Upcoming matches show no key events, even if their event lists hold entries.
        emptyList()
    } else {
        // Kinds that return null are dropped, so the list is empty when no kind has entries for
        // either team.
        listOfNotNull(
                createGoalsKeyEventsUiModel(matchWrapper),
                createRedCardsKeyEventsUiModel(matchWrapper),
                createPenaltiesMissedEventsUiModel(matchWrapper)
        )
    }

    /**
     * Returns at most two players: first the highlights player when a teaser exists, then a single
     * entry for the stream URL. It returns null when neither applies.
     */
    private suspend fun generateStreamingUiModel(matchWrapper: MatchWrapper): StreamingUiModel? {
        // The live score's stream URL wins over the match's, as the wrapper reads the live data first.
        val youtubeUrl = matchWrapper.liveScoreData?.streamUrl ?: matchWrapper.matchData.streamUrl
        val teaser = matchWrapper.highlightsVideo
        val mediaAccessRights = matchWrapper.mediaAccessRights
        val assetId = mediaAccessRights?.mediaAssetId
        // The document is loaded only when an asset id exists. Otherwise every value derived from
        // it below falls back to the media rights or to null.
        val videoDocument = assetId?.let {
            VideoByIdLoader(eidosRepository.remoteDataSource, it).load()
        }

        // The competition code may be null and is passed to the ad builder as an empty string.
        val competitionCode = competitionGetterHelper.getCompetitionByContextId(matchWrapper.matchData.competitionId).competitionCode
        val language = LanguageHelper.getCurrentLanguageString()
        val videoDocumentData = videoDocument?.data
        // The video document carries no tags, source or team ids; the ad is asked for by the
        // document's content scoring, and square as when the two team ids compared equal.
        val adUrl = vastUrlBuilder.buildAdUrlForAsset(competitionCode.orEmpty(), language, null, null, null, videoDocumentData?.attributes?.main?.contentScoring, true, "Match")
        // The asset is built even without a teaser. Its id is the document's, else the media
        // asset id, else an empty string.
        val videoAsset = VideoAsset(
                url = mediaAccessRights?.hlsStreamUrl,
                adTagUrl = adUrl,
                videoId = videoDocumentData?.id ?: mediaAccessRights?.mediaAssetId ?: "",
                title = videoDocumentData?.title,
                associatedContent = AssociatedContent(
                        type = AssociatedContentType.MATCH,
                        id = matchWrapper.matchData.id
                )
        )

        // The order of insertion here is the order in which the header shows the players.
        val streamingModels: ArrayList<MatchHeaderVideoUiModel> = arrayListOf()

        // Only URLs containing "youtube.com" are parsed, and the id is the "v" query parameter.
        // For example, a watch URL with v=abc gives "abc". A URL without v, or one that fails to
        // parse, gives null and falls through to the generic stream branch below.
        val youtubeVideoId = if (youtubeUrl?.contains("youtube.com") == true) {
            try {
                Uri.parse(youtubeUrl).getQueryParameter("v")
            } catch (e: Exception) {
                null
            }
        } else null
        // The teaser only decides whether this player is added. What plays is the HLS URL from the
        // media rights, or an empty string when there are no rights.
        teaser?.let {
            val playerHeader = VideoHeaderModel(
                    streamUrl = mediaAccessRights?.hlsStreamUrl ?: "",
                    videoAsset = videoAsset,
                    videoTitle = videoDocument?.let { getVideoHeadline(it) }
                            ?: videoDocumentData?.title
            )
            // The shared videoAsset, with its ad tag, is attached only to this teaser player.
            streamingModels.add(element = UefaVideoUiModel(videoHeaderModel = playerHeader))
        }

        when {
            // At most one branch adds an entry. A usable YouTube id wins over playing the URL in
            // the app's own player.
            youtubeVideoId != null -> {
                // This title is built from the two team names, unlike the generic branch, which
                // uses the match id.
                val title = "match-stream - ${matchWrapper.matchData.homeTeam.internationalName} ${matchWrapper.matchData.awayTeam.internationalName}"
                streamingModels.add(
                        element = YoutubeStreamUiModel(
                                videoId = youtubeVideoId,
                                videoTitle = title,
                                videoPosition = 0f
                        )
                )
            }
            // Reached for non-YouTube URLs and for YouTube URLs with no v parameter. The URL is
            // then played in the app player, with an optional ticker.
            youtubeUrl != null -> {
                val coreContent = rsRepository.getContent(CoreContent.Type.MATCH_DETAIL, matchWrapper.matchData.competitionId)
                // A missing content entry or ticker counts as disabled. Both ticker messages stay
                // null unless the ticker is enabled.
                val isTickerEnabled = coreContent?.ticker?.enabled ?: false
                val tickerPrimary = if (isTickerEnabled) LanguageHelper.getLocalized(
                        coreContent?.ticker?.translation?.primaryMessage
                    ) else null
                val tickerSecondary = if (isTickerEnabled) LanguageHelper.getLocalized(
                        coreContent?.ticker?.translation?.secondaryMessage
                    ) else null
                // Used as the asset's videoId, so the id is the same for every stream of a given
                // match.
                val title = "match-stream - ${matchWrapper.matchData.id}"
                // Falls back to the match competition when no competition is configured for both teams
                val streamCompetitionId = settingsHelper.getInvitedInCompetition(
                        matchWrapper.matchData.homeTeam.id,
                        matchWrapper.matchData.awayTeam.id,
                        matchWrapper.matchData.competitionId
                )?.competitionId ?: matchWrapper.matchData.competitionId

                // The title joins home, away, the lowercased competition code and the match id.
                // For example, teams A and B, code "UCL" and id 123 give "A - B - ucl - 123". A
                // missing code leaves an empty segment.
                val asset = VideoAsset(
                        url = youtubeUrl,
                        videoId = title,
                        title = "${matchWrapper.matchData.homeTeam.internationalName} - ${matchWrapper.matchData.awayTeam.internationalName} - ${rsRepository.getCompetition(streamCompetitionId).competitionCode.orEmpty().lowercase()} - ${matchWrapper.matchData.id}",
                        subtype = "Match stream",
                        associatedContent = AssociatedContent(
                                type = AssociatedContentType.MATCH,
                                id = matchWrapper.matchData.id
                        )
                )

                // Arguments are positional: stream URL, ticker flag, the two ticker messages and
                // the asset come first, and the literals after them are passed through unchanged.
                streamingModels.add(
                        element = UefaVideoUiModel(
                                videoHeaderModel = VideoHeaderModel(
                                        youtubeUrl,
                                        isTickerEnabled,
                                        tickerPrimary,
                                        tickerSecondary,
                                        asset,
                                        null,
                                        false,
                                        true,
                                        null
                                )
                        )
                )
            }

        }
        // Callers get null rather than an empty model when there is nothing to play.
        return if (streamingModels.isNotEmpty()) StreamingUiModel(streamingModels) else null
    }

    /**
     * Chooses tabs from the match status, the season check and the lineup availability. It then
     * orders them by position and attaches a localized title to each.
     */
    private fun generateTabUiModelList(matchWrapper: MatchWrapper, currentTab: TabUiModel.Tab?, isStreamingUiModelVisible: Boolean): List<TabUiModel> {
        val tabs = arrayListOf<TabUiModel.Tab>()
        // A live match gets a timeline only while streaming is visible, and a finished match
        // always gets one. A live match with streaming hidden has no timeline tab.
        val isLive = matchWrapper.isLive && isStreamingUiModelVisible
        if (isLive)  {
            matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.TIMELINE)
        } else if(matchWrapper.isFinished){
            matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.TIMELINE)
        }
        // Recomputed here with the same comparison used for the date format.
        val isSeasonSoccerResultsEnabled = (SeasonProvider.getSeasonYear(matchWrapper.matchData.competitionId) == matchWrapper.matchData.seasonYear.toString())

        when (matchWrapper.status) {
            // Played or interrupted matches always get lineups and info. Overview, stats and
            // standings are added only in the current season, and standings also needs a
            // group-stage match with a group. For example, a finished current-season group match
            // gets timeline, overview, lineups, stats, standings and info.
            MatchStatusModel.FINISHED, MatchStatusModel.LIVE, MatchStatusModel.ABANDONED, MatchStatusModel.SUSPENDED -> {
                when {
                    isSeasonSoccerResultsEnabled -> {
                        matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.OVERVIEW)
                    }
                }
                matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.LINEUPS)
                when {
                    isSeasonSoccerResultsEnabled -> {
                        matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.STATS)
                        if ((matchWrapper.matchData.group != null) && (matchWrapper.matchData.matchType == MatchTypeModel.GROUP_STAGE)) {
                            matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.STANDINGS)
                        }
                    }
                }
                matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.INFO)
            }
            // Matches not yet played always get overview and info, and get standings under the
            // same group-stage rule as above.
            MatchStatusModel.UPCOMING, MatchStatusModel.POSTPONED, MatchStatusModel.CANCELED, MatchStatusModel.UNKNOWN -> {
                matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.OVERVIEW)
                if ((matchWrapper.matchData.group != null) && (matchWrapper.matchData.matchType == MatchTypeModel.GROUP_STAGE)) {
                    matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.STANDINGS)
                }
                matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.INFO)
                when {
                    // Keeps the lineups tab when the user is already on it, so the current tab is
                    // not switched away. Otherwise lineups appear only when that tab is enabled
                    // and the lineup status is AVAILABLE or TACTICAL_AVAILABLE.
                    currentTab == TabUiModel.Tab.LINEUPS -> matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.LINEUPS)
                    matchCenterBuilder.isTabEnabled(matchWrapper, TabUiModel.Tab.LINEUPS) && (LineupStatusModel.TACTICAL_AVAILABLE == matchWrapper.lineupStatus || LineupStatusModel.AVAILABLE == matchWrapper.lineupStatus) -> {
                        // Prevents a second LINEUPS entry in the list.
                        if (!tabs.contains(TabUiModel.Tab.LINEUPS))
                            matchCenterBuilder.addTab(matchWrapper, tabs, TabUiModel.Tab.LINEUPS)
                    }
                }
            }
        }

        // Insertion order above does not decide the display order; position does. sortBy is
        // stable, so tabs with equal positions keep their insertion order.
        tabs.sortBy { it.position }

        return tabs.map { tab ->
            TabUiModel(
                    tab = tab,
                    title = when (tab) {
                        Tab.OVERVIEW -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_overview)
                        Tab.LINEUPS -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_lineup)
                        Tab.STATS -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_stats)
                        Tab.INFO -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_match_info)
                        // The standings title switches to the club title when standings are
                        // enabled for the competition.
                        Tab.STANDINGS -> when {
                            (rsRepository.isStandingsEnabled(matchWrapper.matchData.competitionId)) -> ComposeStringBuilder(R.string.all_standings_title_club_men)
                            else -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_standings)
                        }
                        Tab.TIMELINE -> ComposeStringBuilder(R.string.core_lib_match_detail_tab_timeline)
                    }
            )
        }
    }

    /**
     * Returns null only when the tab list is empty.
     */
    private fun generateCurrentTabUiModel(currentTab: TabUiModel.Tab?, tabUiModels: List<TabUiModel>): TabUiModel? =
            tabUiModels.firstOrNull { it.tab == currentTab } ?: tabUiModels.firstOrNull()

    /**
     * Entries in goalEvents that are not PlayerEventDataModel are dropped. For example, an own
     * goal by an away player appears on the home side with the own-goal label.
     */
    private fun createGoalsKeyEventsUiModel(matchWrapper: MatchWrapper): KeyEventsUiModel? {
        val competitionId = matchWrapper.matchData.competitionId
        val homeTeamId = matchWrapper.matchData.homeTeam.id
        val awayTeamId = matchWrapper.matchData.awayTeam.id
        val goals = matchWrapper.goalEvents.filterIsInstance<PlayerEventDataModel>()
        // Own goals are listed under the team that benefits from them
        val homeGoals = generatePlayerList(competitionId, matchWrapper.matchData.seasonYear.toString(), matchWrapper.matchData.round?.phase?.name, ArrayList<PlayerEventDataModel>(goals.filter {
            ((it.teamId == homeTeamId) && (EventSubTypeModel.OWN_GOAL != it.subType))
                    || ((it.teamId == awayTeamId) && (EventSubTypeModel.OWN_GOAL == it.subType))
        }))
        val awayGoals = generatePlayerList(competitionId, matchWrapper.matchData.seasonYear.toString(), matchWrapper.matchData.round?.phase?.name, ArrayList<PlayerEventDataModel>(goals.filter {
            ((it.teamId == awayTeamId) && (EventSubTypeModel.OWN_GOAL != it.subType))
                    || ((it.teamId == homeTeamId) && (EventSubTypeModel.OWN_GOAL == it.subType))
        }))
        // Null leaves the goals row out of the key events.
        return if (homeGoals.isEmpty() && awayGoals.isEmpty()) {
            null
        } else {
            KeyEventsUiModel(R.drawable.ic_event_goal, homeGoals, awayGoals)
        }
    }

    /**
     * Splits red cards by the scoring team id only, and has no own-goal rule.
     */
    private fun createRedCardsKeyEventsUiModel(matchWrapper: MatchWrapper): KeyEventsUiModel? {
        val competitionId = matchWrapper.matchData.competitionId
        val homeTeamId = matchWrapper.matchData.homeTeam.id
        val awayTeamId = matchWrapper.matchData.awayTeam.id
        // From the live score when attached, else from the match, as MatchWrapper.goalEvents reads the goals.
        val redCards = matchWrapper.liveScoreData.let {
            if (it != null) it.redCardPlayerEventsList else matchWrapper.matchData.redCardList
        }.filterIsInstance<PlayerEventDataModel>()
        val homeRedCards = generatePlayerList(competitionId, matchWrapper.matchData.seasonYear.toString(), matchWrapper.matchData.round?.phase?.name, ArrayList<PlayerEventDataModel>(redCards.filter { it.teamId == homeTeamId }))
        val awayRedCards = generatePlayerList(competitionId, matchWrapper.matchData.seasonYear.toString(), matchWrapper.matchData.round?.phase?.name, ArrayList<PlayerEventDataModel>(redCards.filter { it.teamId == awayTeamId }))
        return if (homeRedCards.isEmpty() && awayRedCards.isEmpty()) {
            null
        } else {
            KeyEventsUiModel(R.drawable.ic_event_red_card, homeRedCards, awayRedCards)
        }
    }

    /**
     * Follows the same source choice and team split as the red cards.
     */
    private fun createPenaltiesMissedEventsUiModel(matchWrapper: MatchWrapper): KeyEventsUiModel? {
        val competitionId = matchWrapper.matchData.competitionId
        val homeTeamId = matchWrapper.matchData.homeTeam.id
        val awayTeamId = matchWrapper.matchData.awayTeam.id
        val liveScore = matchWrapper.liveScoreData
        val penalties = (if (liveScore != null) liveScore.penaltiesMissedEventsList else matchWrapper.matchData.penaltiesMissedList)
            .filterIsInstance<PlayerEventDataModel>()
        val homePenalties = generatePlayerList(competitionId, matchWrapper.matchData.seasonYear.toString(), matchWrapper.matchData.round?.phase?.name, ArrayList<PlayerEventDataModel>(penalties.filter { it.teamId == homeTeamId }))
        val awayPenalties = generatePlayerList(competitionId, matchWrapper.matchData.seasonYear.toString(), matchWrapper.matchData.round?.phase?.name, ArrayList<PlayerEventDataModel>(penalties.filter { it.teamId == awayTeamId }))
        return if (homePenalties.isEmpty() && awayPenalties.isEmpty()) {
            null
        } else {
            KeyEventsUiModel(R.drawable.ic_event_penalty_missed, homePenalties, awayPenalties)
        }
    }

    /**
     * The helpers here use only their parameters, not the instance's injected fields.
     */
    companion object {
        /**
         * Produces one line per player and event kind: the trimmed name, then every minute of that
         * player's events of the same own-goal kind. The inner loop rebuilds the same line for
         * each of a player's events, and list.contains keeps only the first whenever a later
         * scorer compares equal to it. For example, goals at 12 and 80 build the line "Name 12,
         * 80" twice, and one copy is kept. A player with both an own goal and a normal goal gets
         * two lines.
         */
        private fun generatePlayerList(competitionId: String, season: String?, phase: String?, eventList: ArrayList<PlayerEventDataModel>): ArrayList<KeyEventsUiModel.ScorerModel> {
            val list = ArrayList<KeyEventsUiModel.ScorerModel>()
            // Sorts the list passed in, in place. Callers pass new lists from filter, so the
            // wrapper's own lists are not reordered.
            Collections.sort(eventList, PlayerEventDataModelMinuteComparator)
            for (event in eventList) {
                val timeStrings = ComposeStringBuilder()
                val isOwnGoal = EventSubTypeModel.OWN_GOAL == event.subType
                val playerName = event.playerTeaser.displayName.trim()
                timeStrings.addText(playerName)
                timeStrings.addText(" ")
                var firstEntry = true
                for (tempEvent in eventList) {
                    if (tempEvent.playerTeaser.playerId == event.playerTeaser.playerId) {
                        if ((isOwnGoal && (EventSubTypeModel.OWN_GOAL == tempEvent.subType))
                                || (!isOwnGoal && EventSubTypeModel.OWN_GOAL != tempEvent.subType)) {
                            val minute = MatchWrapperHelper.formatMinute(tempEvent.minute, tempEvent.injuryTime, false)
                            // Events whose minute formats to empty text add neither a minute nor a
                            // separator.
                            if (!TextUtils.isEmpty(minute)) {
                                if (!firstEntry) {
                                    timeStrings.addText(", ")
                                } else {
                                    firstEntry = false
                                }
                                minute?.let { timeStrings.addText(it) }
                                when {
                                    // The penalty label follows that minute only.
                                    EventSubTypeModel.PENALTY_GOAL == tempEvent.subType -> {
                                        timeStrings.addText(" ")
                                        timeStrings.addResId(R.string.core_lib_scorer_type_penalty)
                                    }
                                }
                                when {
                                    // In an own-goal line, every minute carries the own-goal
                                    // label.
                                    isOwnGoal -> {
                                        timeStrings.addText(" ")
                                        timeStrings.addResId(R.string.core_lib_scorer_type_own_goal)
                                    }
                                }
                            }
                        }
                    }
                }
                val scorer = KeyEventsUiModel.ScorerModel(
                        timeStrings,
                        playerName,
                        event.playerTeaser.playerId,
                        PlayerDetailParams(
                                competitionId = competitionId,
                                phase = phase,
                                season = season ?: "current"
                        )
                )
                if (!list.contains(scorer))
                    list.add(scorer)
            }
            return list
        }

        /**
         * Returns the text of the first ALTERNATE_HEADLINE head item, with HTML stripped and
         * trimmed. It falls back to the title when there is no content JSON, no such item, or no
         * text.
         */
        private fun getVideoHeadline(videoDocument: VideoDetailModel): String? = videoDocument.data.document
                ?.headgroup
                ?.firstOrNull {
                    // Only the first alternate headline is read, even if the headgroup holds
                    // several.
                    it.type == HeadItem.Type.ALTERNATE_HEADLINE
                }
                ?.text
                ?.htmlToTrimmedText() ?: videoDocument.data.title
    }

}
