/*
 * Backs the draw detail screen. It resolves one draw from the screen parameters, builds its view
 * state (theme, tabs, header, video header and procedure article id) and publishes it through one
 * state flow that starts at Loading and becomes Success or Error. Loading begins in init on the
 * injected coroutine scope. If the loaded draw counts as live, its id is polled, and updates from
 * the polling channel for that id rebuild the tabs and headers. Screen callbacks coordinate the
 * video player, the audio stream service and bottom navigation, and also track screens, share the
 * draw, or open team and article pages. Most callbacks change only Success data and do nothing
 * otherwise.
 */
package com.bradara.feature.draw

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.AssociatedContent
import com.bradara.android.videoplayer.model.AssociatedContentType
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel
import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent.Type
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order.DESC
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.ArticleDetailsErrorResources
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.VideoVisibilityTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.core.utils.startCoroutineTimer
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Status.StatusEnum.FINISHED
import com.bradara.feature.draw.api.models.DrawAPIModel.Status.StatusEnum.LIVE
import com.bradara.feature.draw.api.models.DrawAPIModel.Status.StatusEnum.UPCOMING
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.feature.draw.tracking.DrawDetailTracking
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import com.bradara.feature.podcast.presentation.AudioStreamService
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.fetchDrawProceduresArticleId
import com.bradara.features.eidos.api.source.fetchDrawVideoData
import com.bradara.features.mas.repository.MasRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Created through the assisted Factory: drawParams comes from the caller and every other
 * dependency is injected. The coroutineScope parameter is not stored as a field; it is used only
 * by init to start loading and live updates.
 */
public class DrawDetailViewModel
    @AssistedInject
    public constructor(
        @param:ApplicationContext private val applicationContext: Context,
        @Assisted private val drawParams: DrawDetailFragmentParams,
        private val drawPollingService: DrawPollingService,
        private val audioStreamService: AudioStreamService,
        private val drawRepository: IDrawRepository,
        private val eidosRepository:
        EidosRepository,
        private val masRepository: MasRepository,
        private val competitionGetterHelper: CompetitionGetterHelper,
        private val rsRepository: RSRepository,
        private val drawThemeProvider: DrawThemeProvider,
        private val videoPlayerManager: VideoPlayerManager,
        private val navigator: Navigator,
        private val teamDetailOpener: TeamDetailOpener,
        private val articleDetailOpener: ArticleDetailOpener,
        private val vastUrlBuilder: VastUrlBuilder,
        coroutineScope: CoroutineScope,
) : ViewModel(), IDrawDetailViewModel {
        // The single source of screen state. Every later change copies the current Success data
        // instead of building a new state, so fields set by one callback, such as selectedTab,
        // survive the others.
        private val stateFlow = MutableStateFlow<UIState<DrawDetailViewState>>(UIState.Loading)
        private val tabsProvider = DrawTabsProvider
        // Holds the job started in onResume and cancelled in onStop, so at most one such job is
        // referenced at a time.
        private var pollingJob: Job? = null

        // Exposes the same mutable flow that this class writes to, so collectors see every emit
        // made here.
        override val state: MutableStateFlow<UIState<DrawDetailViewState>>
            get() = stateFlow

        @AssistedFactory
        public interface Factory {
            /**
             * The params fix which draw the model loads, either directly by drawDefinition or
             * indirectly by round or closestDraw.
             */
            public fun create(params: DrawDetailFragmentParams): DrawDetailViewModel
        }

        init {
            // Nothing further runs when loading fails, because loadDrawDetail has already emitted
            // Error and returned null.
            coroutineScope.launch {
                val initial = loadDrawDetail() ?: return@launch
                // Polling and channel collection start only for a draw that counts as live by
                // isLive below; a draw that does not stays on its first snapshot.
                if (initial.isLive()) {
                    startPolling(initial.id)
                    // The channel is keyed by this instance's toString(), the same key onCleared
                    // passes to closeChannels. collect suspends for as long as the channel stays
                    // open.
                    drawPollingService.openChannel(this@DrawDetailViewModel.toString(), false).receiveAsFlow()
                        .collect { draw ->
                            if (draw.id == initial.id) {
                                // Updates for other draws on the same channel are dropped, so the
                                // screen only ever shows the draw it first loaded.
                                onDrawApiModelUpdated(draw)
                            }
                        }
                }
            }
        }

        // Counts as live when the draw has a live stream or is live now, or whenever its live
        // updates (commentary) are anything other than UPCOMING. Finished updates therefore also
        // return true. Null is never live.
        private fun DrawAPIModel?.isLive(): Boolean =
            this != null && (status.videoStreamAvailable || status.eventStatus == LIVE) ||
                this != null && status.commentaryStatus != UPCOMING

        // Returns the loaded draw so init can decide whether to poll it, or null after emitting
        // Error. A direct drawId wins. Otherwise the draw is looked up by season and competition,
        // taken from round or else closestDraw, while roundId comes only from round. Example: a
        // round of season "2024" with competition "1" and no drawId leads to
        // loadRelevantDraw("2024", "1", roundId).
        private suspend fun loadDrawDetail(): DrawAPIModel? {
            val direct = drawParams.drawDefinition
            val closest = drawParams.closestDraw
            val drawId = direct?.drawId

            val init = if (drawId != null) {
                // fresh = true with every optional field, so the first snapshot is complete and
                // current. loadProcedureArticleId can then read this entry back without
                // refetching.
                drawRepository.getDrawDetails(
                    fresh = true,
                    fields = DrawAPIOptionalField.entries,
                    id = drawId,
                )
            } else {
                val season = drawParams.round?.season ?: closest?.season
                val competitionId = drawParams.round?.competitionId ?: closest?.competitionId
                val roundId = drawParams.round?.roundId
                if (season != null && competitionId != null) {
                    loadRelevantDraw(season, competitionId, roundId)
                } else {
                    // Without both a season and a competition there is nothing to look up, and the
                    // Error branch below follows.
                    null
                }
            }

            if (init == null) {
                stateFlow.emit(UIState.Error())
                return null
            }

            // isUpcoming comes from the event status and isLiveNow from the commentary status.
            // Both feed only the initial tab choice below.
            val isUpcoming = init.status.eventStatus == UPCOMING
            val isLiveNow = init.status.commentaryStatus == LIVE
            // This reuses the cached draw (fresh = false) just loaded above to find the
            // round for the procedure article.
            val procedureId = loadProcedureArticleId(init.id)
            // The phase comes from the first group of the first round's result. It falls back to
            // the first round's own phase when there are no results yet, and stays null when there
            // are no rounds.
            val currentPhase = init.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name
                ?: init.rounds?.firstOrNull()?.details?.phase?.name
            // The raw phase name is passed to resolvePhase, so the provider may substitute a phase
            // for this competition and draw before the theme is chosen.
            val rawPhase = ThemeCompetitionPhase.fromName(currentPhase)
            val themePhase = drawThemeProvider.resolvePhase(init.competitionId, init.id, rawPhase?.name)
            val theme = drawThemeProvider.themeProvider.getThemeForCompetitionAndPhase(
                init.competitionId,
                init.seasonYear,
                themePhase,
            )
            val drawContent = rsRepository.getContent(Type.DRAW, init.competitionId)
            // Without remote content for this competition, results are shown while live and extra
            // info is not hidden.
            val showResults = drawContent?.showResultsWhenLive ?: true
            val tabs = tabsProvider.buildTabs(init, showResults)
            // The same isNotCached check decides, in onDestroy, whether the header video is shown.
            val headerShown = drawRepository.isNotCached(init.id)
            val hideExtra = rsRepository.getContent(Type.DRAW, init.competitionId)?.hideDrawExtraInfo ?: false

            val headerData = init.toDetailHeader(headerShown, hideExtra)
            // Open the live updates tab first while a scheduled draw is already live and results stay hidden
            val initialTab = if (isUpcoming && isLiveNow && !showResults && tabs.size > 1) {
                // Example: with tabs [DrawResults, Updates, Pots] the index is 1. When Updates is
                // missing, indexOf returns -1, which fails the indices check, so tab 0 is used.
                val updatesIdx = tabs.indexOf(DrawDetailsSubscreen.Updates.instance)
                if (updatesIdx in tabs.indices) updatesIdx else 0
            } else {
                0
            }

            val videoHeader = getVideoHeader(init)
            // Repeats the live test that init uses, so the detail section is shown exactly for
            // draws that get polled.
            val isDrawDetailSection = init.isLive()

            stateFlow.emit(
                UIState.Success(
                    DrawDetailViewState(
                        theme = theme,
                        tabs = tabs,
                        drawApiModel = init,
                        header = headerData,
                        videoHeader = videoHeader,
                        procedureArticleId = procedureId,
                        selectedTab = initialTab,
                        ableToDisplayDrawDetailSection = isDrawDetailSection,
                        themeCompetitionPhase = themePhase,
                        shouldReloadAudioShow = false,
                        wasAudioStreamPlaying = false,
                    ),
                ),
            )
            // Returned only after Success has been emitted, so the update path can rely on the
            // state already being Success.
            return init
        }

        override fun backPressed() = navigator.goHome()

        // Tracks a screen view for the opened tab. The tab at index 0 always gets detail tracking,
        // whatever its type. Example: Pots at index 2 of draw "7" is tracked as "pots" with path
        // "draws/7/pots/". Before Success the tab list is empty, indexOf gives -1, and the tab
        // type alone decides.
        override fun openSubscreen(tabScreen: DrawDetailsSubscreen, drawApiModel: DrawAPIModel) {
            val tabs = (stateFlow.value as? UIState.Success)?.data?.tabs ?: emptyList()
            // The competition is taken from the draw in the state, not from the drawApiModel
            // argument.
            val competition = rsRepository.getCompetition(
                (stateFlow.value as? UIState.Success)?.data?.drawApiModel?.competitionId,
            )
            val screentracking = if (tabs.indexOf(tabScreen) == 0) {
                DrawDetailTracking.createDetailTracking(drawApiModel, competition)
            } else {
                when (tabScreen) {
                    is DrawDetailsSubscreen.DrawResults -> DrawDetailTracking.createDetailTracking(drawApiModel, competition)
                    is DrawDetailsSubscreen.Updates -> DrawDetailTracking.createScreenTracking(
                        drawApiModel,
                        "selritia",
                        "draws/${drawApiModel.id}/updates/",
                        competition,
                    )
                    is DrawDetailsSubscreen.Procedure -> DrawDetailTracking.createScreenTracking(
                        drawApiModel,
                        "article",
                        "draws/${drawApiModel.id}/procedure/",
                        competition,
                    )
                    is DrawDetailsSubscreen.Pots -> DrawDetailTracking.createScreenTracking(
                        drawApiModel,
                        "pots",
                        "draws/${drawApiModel.id}/pots/",
                        competition,
                    )
                }
            }

            GlobalTrackerHelper.trackScreenWithConfig(screentracking)
        }

        override fun onCreate() {
            (stateFlow.value as? UIState.Success)?.data?.let {
                // Reads the header video saved in the state, whose asset URL is compared with the
                // player's current asset below.
                val videoHeader = it.videoHeader
                // Playback carries on across recreation only when the header video was visible, the
                // player is playing and it is still on the header's own video. Any other asset
                // starts fresh.
                videoPlayerManager.saveResumeState(
                    it.header?.isVideoVisible == true && videoPlayerManager.isPlaying() &&
                        videoPlayerManager.currentAsset?.url == videoHeader?.videoHeaderModel?.videoAsset?.url,
                )
                navigator.setBottomNavigationVisible(true)
            }

            (stateFlow.value as? UIState.Success)?.data?.let {
                // These flags were stored by setLoading. When set, the audio service is put back
                // into loading, and it resumes only if it had been playing at that time.
                if (it.shouldReloadAudioShow) {
                    audioStreamService.loadingState.value = true
                    audioStreamService.isIdle = false
                    if (it.wasAudioStreamPlaying) {
                        videoPlayerManager.audioStreamAllowed = true
                        audioStreamService.onPlayPauseClick()
                    }
                }
                // The player's last position is reset whenever Success data exists, even if no
                // audio is reloaded.
                videoPlayerManager.lastPosition = 0L
            }
        }

        override fun onStop() {
            // Cancelling and clearing the job lets onResume start a new one without leaving the
            // old one running.
            pollingJob?.cancel()
            pollingJob = null
        }

        override fun onDestroy() {
            (stateFlow.value as? UIState.Success)?.data?.let {
                // The draw's selection is toggled first, and the isNotCached result read
                // afterwards decides both the visibility event sent and the header's
                // isVideoVisible.
                val currentId = it.drawApiModel.id
                drawRepository.toggleDrawSelection(currentId)
                if (drawRepository.isNotCached(currentId)) {
                    GlobalTrackerHelper.VideoVisibility.track(
                        VideoVisibilityTrackingDefinition(
                            VISIBLE_MODE_VISIBLE_VALUE,
                            SCREEN_LABEL_DRAW_VISIBLE,
                            SECTION_ID_DRAW,
                        ),
                    )
                } else {
                    GlobalTrackerHelper.VideoVisibility.track(
                        VideoVisibilityTrackingDefinition(
                            VISIBLE_MODE_GONE_VALUE,
                            SCREEN_LABEL_DRAW_GONE,
                            SECTION_ID_DRAW,
                        ),
                    )
                }
                // Written directly to value instead of emit, since this function does not suspend.
                stateFlow.value = UIState.Success(
                    it.copy(
                        header = it.header?.copy(isVideoVisible = drawRepository.isNotCached(currentId)),
                    ),
                )
            }
        }

        // Sends a share tracking event, then builds the share link from the competition's remote
        // shareUrlFormat.
        override fun onRefresh() {
            // Example: with current screen name "Draw detail" the action becomes "Share draw -
            // Draw detail".
            GlobalTrackerHelper.Share.track(
                ShareTrackingDefinition(
                    action = "Share draw - $PLACEHOLDER_SCREEN_NAME".replace(
                        PLACEHOLDER_SCREEN_NAME,
                        GlobalTrackerHelper.getCurrentScreenName(),
                    ),
                    label = SECTION_ID_DRAW,
                ),
            )

            val data = (stateFlow.value as? UIState.Success)?.data
            // Nothing is shared before Success or when the format is missing or empty.
            data?.drawApiModel?.let { drawApiModel ->
                val title = applicationContext.getString(R.string.core_lib_share_app_chooser)
                val contentFormat = rsRepository.getContent(Type.DRAW, drawApiModel.competitionId)
                // The placeholders {seasonYear} and {roundId} are filled in. A draw with no rounds
                // puts an empty roundId into the URL.
                contentFormat?.shareUrlFormat
                    ?.takeIf { it.isNotEmpty() }
                    ?.replace("{seasonYear}", drawApiModel.seasonYear)
                    ?.replace("{roundId}", drawApiModel.rounds?.firstOrNull()?.roundId.orEmpty())
                    ?.let {
                        navigator.startExternalIntent(
                            ShareHelper.createShareIntent(it, title, ""),
                        )
                    }
            }
        }

        // Only a Success state records the position. The position is stored as given, with no
        // check against the tab count.
        override fun selectTab(position: Int) {
            viewModelScope.launch {
                val state = stateFlow
                val current = state.value
                if (current is UIState.Success) {
                    val data = current.data
                    state.emit(UIState.Success(data.copy(selectedTab = position)))
                }
            }
        }

        // Saves the audio state that onCreate later reads. wasPlaying is captured before any pause
        // here, so a stream stopped for fullscreen can be resumed.
        override fun setLoading(isLoading: Boolean) {
            // The screen passes whether the header video is going fullscreen.
            val isFullscreen = isLoading
            (stateFlow.value as? UIState.Success)?.data?.let { data ->
                val isAudioLoading = audioStreamService.loadingState.value
                val wasPlaying = audioStreamService.isPlaying
                if (isFullscreen) {
                    // The audio stream is paused and marked idle only while it is still loading.
                    if (isAudioLoading) {
                        if (audioStreamService.isPlaying) {
                            videoPlayerManager.audioStreamAllowed = false
                            audioStreamService.onPlayPauseClick()
                        }
                        audioStreamService.loadingState.value = false
                        audioStreamService.isIdle = true
                    }
                    // Playback is not resumed from here, and bottom navigation shows again when
                    // switching into fullscreen.
                    videoPlayerManager.saveResumeState(false)
                    navigator.setBottomNavigationVisible(true)
                }
                // Written even when not fullscreen, so the flags always reflect the latest call.
                stateFlow.value = UIState.Success(
                    data.copy(
                        shouldReloadAudioShow = isAudioLoading,
                        wasAudioStreamPlaying = wasPlaying,
                    ),
                )
            }
        }

        override fun trackEvent(category: String, event: String) {
            // The pair is a team id and its competition id: the team's page opens.
            teamDetailOpener.openTeamDetail(category, event)
        }

        // Calling onStop first cancels any earlier job before a new one is stored. The job passed
        // to startCoroutineTimer uses a 100 ms delay and refreshes isAdPlaying in the header.
        override fun onResume() {
            onStop()
            pollingJob = startCoroutineTimer(
                delayMillis = 100L,
                coroutineScope = viewModelScope,
            ) { viewModelScope.launch { updateAdPlayingState() } }
        }

        // Closes the polling channels under the same toString() key that init used to open one.
        override fun onCleared() {
            super.onCleared()
            drawPollingService.closeChannels(toString())
        }

        override fun updateDraw(tournamentDraw: DrawAPIModel, matchId: String, trackingTitle: String, pots: List<*>?) {
            // The screen passes the procedure article's id (matchId), its competition (trackingTitle) and
            // the theme identifiers that the article is shown with (pots).
            val drawApiModel = tournamentDraw
            val compId = trackingTitle
            (stateFlow.value as? UIState.Success)?.data?.let {
                val competition = rsRepository.getCompetition(it.drawApiModel.competitionId)
                navigator.goHome()
                val builder = ArticleDetailParams.Builder()
                builder.articleId = matchId
                builder.competitionId = compId
                // Only String entries of pots are kept as theme identifiers; any other elements
                // are dropped.
                builder.forceThemeIdentifier = pots?.filterIsInstance<String>()
                builder.hideToolbar = false
                // The resources are looked up with no season or phase, so the error image follows
                // the competition alone; the message is the default "no procedure article" one.
                val errorImage = drawThemeProvider.coreUiResources.getResourcesForCompetition(compId).getEmptyGoal()
                builder.errorResIds = ArticleDetailsErrorResources(errorImage)
                articleDetailOpener.open(builder.build())
                GlobalTrackerHelper.trackScreenWithConfig(DrawDetailTracking.createDetailTracking(drawApiModel, competition))
            }
        }

        // Chooses a playout URL from the event status and returns null when none is found.
        // Upcoming or live draws use videoPath only if a stream is available. Finished draws use
        // videoPath, or else look up the first round's video and take its HLS stream URL from the
        // access rights.
        private suspend fun getVideoHeader(draw: DrawAPIModel): DrawDetailHeaderVideo? {
            val roundId = draw.rounds?.firstOrNull()?.roundId
            val competitionId = draw.competitionId
            val status = draw.status
            val streamUrl = draw.videoPath
            val videoPreroll = rsRepository.getContent(Type.DRAW, competitionId)?.videoAdPreroll

            val playoutUrl: String? = when (status.eventStatus) {
                UPCOMING, LIVE -> {
                    if (status.videoStreamAvailable && !streamUrl.isNullOrEmpty()) {
                        streamUrl
                    } else {
                        null
                    }
                }
                FINISHED -> {
                    if (!streamUrl.isNullOrEmpty()) {
                        streamUrl
                    } else {
                        // A finished draw with no videoPath and no round id has no video to look
                        // up, so there is no header.
                        if (roundId.isNullOrEmpty()) return null
                        val eidosContent = eidosRepository.remoteDataSource.api.fetchDrawVideoData(
                            competitionId,
                            draw.seasonYear,
                            roundId,
                            LanguageHelper.getCurrentLanguageString(),
                        )
                        // Null when there is no video data or no access rights for its contentId.
                        eidosContent?.let { masRepository.loadAccessRightsById(it.contentId)?.hlsStreamUrl }
                    }
                }
            }
            val competitionCode = competitionGetterHelper.getCompetitionByContextId(competitionId).competitionCode.orEmpty()

            // An empty sponsor name is passed as null. The ad context defaults to the draw section
            // id when remote content gives none.
            val adUrl = vastUrlBuilder.buildAdUrl(
                competitionCode,
                LanguageHelper.getCurrentLanguageString().uppercase(),
                if (videoPreroll?.sponsorName.isNullOrEmpty()) null else videoPreroll?.sponsorName,
                videoPreroll?.vastUrlContext ?: SECTION_ID_DRAW,
                videoPreroll?.kind,
                "Draw",
                false,
            )
            // Decides the asset label: live only while a stream is available for an upcoming or
            // live event, otherwise VOD.
            val isLive = (status.eventStatus == UPCOMING || status.eventStatus == LIVE) && status.videoStreamAvailable
            if (playoutUrl.isNullOrEmpty()) return null
            // Example: title "Final draw", competition "ABC" and id "42" give "Final draw - abc -
            // 42".
            val videoModelLabel = buildString {
                val languageName = LanguageHelper.getLocalized(
                    Validator.buildValidEnumMap(draw.translations.title, Language::class.java),
                )
                append(languageName)
                append(" - ")
                append(competitionId.lowercase())
                append(" - ")
                append(draw.id)
            }

            val videoAsset = VideoAsset(
                playoutUrl,
                adUrl,
                null,
                if (isLive) VISIBLE_MODE_LIVE_VALUE else VISIBLE_MODE_VOD_VALUE,
                videoModelLabel,
                false,
                associatedContent = AssociatedContent(AssociatedContentType.DRAW, draw.id),
            )

            // drawName uses the same localized title and falls back to an empty string.
            return DrawDetailHeaderVideo(
                videoHeaderModel = VideoHeaderModel(streamUrl = playoutUrl, videoAsset = videoAsset),
                drawName = LanguageHelper.getLocalized(
                    Validator.buildValidEnumMap(draw.translations.title, Language::class.java),
                ) ?: "",
                drawId = draw.id,
                competitionCode = competitionCode,
            )
        }

        // Reads the cached draw with no optional fields, then asks for the procedure article of
        // its first round. A missing draw, no rounds or an empty round id all give null.
        private suspend fun loadProcedureArticleId(drawId: String): String? {
            val draw = drawRepository.getDrawDetails(
                fresh = false,
                fields = emptyList<DrawAPIOptionalField>(),
                id = drawId,
            ) ?: return null
            val roundId = draw.rounds?.firstOrNull()?.roundId ?: return null
            if (roundId.isEmpty()) return null
            val language = LanguageHelper.getCurrentLanguageString()
            return eidosRepository.remoteDataSource.api.fetchDrawProceduresArticleId(draw.competitionId, language, roundId)
        }

        // Draws are requested in DESC order. A given roundId selects the first draw with a round
        // of that id. Otherwise the first LIVE draw wins, then the first UPCOMING, then the first
        // FINISHED. An empty list, or no match, gives null.
        private suspend fun loadRelevantDraw(season: String, competitionId: String, roundId: String?): DrawAPIModel? {
            val draws = drawRepository.getDraws(competitionId, season, DrawAPIOptionalField.entries, DESC)
            return when {
                roundId != null -> draws.firstOrNull { draw -> draw.rounds?.any { it.roundId == roundId } == true }
                else -> draws.firstOrNull { it.status.eventStatus == LIVE }
                    ?: draws.firstOrNull { it.status.eventStatus == UPCOMING }
                    ?: draws.firstOrNull { it.status.eventStatus == FINISHED }
            }
        }

        // The cache and remote content checks run before the coroutine starts. Tabs, header and
        // video header are rebuilt from the new model, while the theme, selected tab and audio
        // flags keep their current values.
        private fun onDrawApiModelUpdated(model: DrawAPIModel) {
            val headerShown = drawRepository.isNotCached(model.id)
            val hideExtra = rsRepository.getContent(Type.DRAW, model.competitionId)?.hideDrawExtraInfo ?: false
            val showResults = rsRepository.getContent(Type.DRAW, model.competitionId)?.showResultsWhenLive ?: true
            viewModelScope.launch {
                val newTabs = tabsProvider.buildTabs(model, showResults)
                val headerData = model.toDetailHeader(headerShown, hideExtra)
                val videoHeader = getVideoHeader(model)
                // Expects the state to be Success already, as after loadDrawDetail has succeeded.
                val current = (stateFlow.value as UIState.Success<DrawDetailViewState>).data
                stateFlow.emit(
                    UIState.Success(
                        current.copy(
                            tabs = newTabs,
                            drawApiModel = model,
                            header = headerData,
                            videoHeader = videoHeader,
                            ableToDisplayDrawDetailSection = model.isLive(),
                        ),
                    ),
                )
            }
        }

        // A known id is polled directly. Otherwise the draw is resolved the same way
        // loadDrawDetail resolves it, shown through the update path and then polled. If that
        // fails, Error is emitted.
        private suspend fun startPolling(drawId: String?) {
            if (drawId != null) {
                drawPollingService.startPollingWithIds(listOf(drawId), true)
                return
            }
            val season = drawParams.round?.season ?: drawParams.closestDraw?.season
            val competitionId = drawParams.round?.competitionId ?: drawParams.closestDraw?.competitionId
            val roundId = drawParams.round?.roundId
            if (season == null || competitionId == null) {
                stateFlow.emit(UIState.Error())
                return
            }
            val relevantDraw = loadRelevantDraw(season, competitionId, roundId)
            if (relevantDraw != null) {
                onDrawApiModelUpdated(relevantDraw)
                drawPollingService.startPollingWithIds(listOf(relevantDraw.id), true)
            } else {
                stateFlow.emit(UIState.Error())
            }
        }

        // Copies the player's current ad state into the header. It is false when there is no
        // player, and nothing is written before Success.
        private suspend fun updateAdPlayingState() {
            (stateFlow.value as? UIState.Success)?.data?.let {
                stateFlow.emit(
                    UIState.Success(
                        it.copy(
                            header = it.header?.copy(
                                isAdPlaying = videoPlayerManager.getExoPlayer()?.isPlayingAd ?: false,
                            ),
                        ),
                    ),
                )
            }
        }

        // Tracking labels and the asset live or VOD labels used above. The placeholder is replaced
        // by the current screen name in onRefresh.
        companion object {
            private const val PLACEHOLDER_SCREEN_NAME = "[PLACEHOLDER_SCREEN_NAME]"
            private const val SECTION_ID_DRAW = "draw"
            private const val VISIBLE_MODE_VISIBLE_VALUE = "video_header_show"
            private const val VISIBLE_MODE_GONE_VALUE = "video_header_hide"
            private const val SCREEN_LABEL_DRAW_VISIBLE = "Show video"
            private const val SCREEN_LABEL_DRAW_GONE = "Hide video"
            private const val VISIBLE_MODE_LIVE_VALUE = "draw live"
            private const val VISIBLE_MODE_VOD_VALUE = "draw vod"
        }

        class FollowTeamsToastHelper {
            companion object {
                /**
                 * Held in a companion object, so the flag is shared by every
                 * FollowTeamsToastHelper and is not tied to any one view model.
                 */
                var shown: Boolean = false
            }
        }
    }
