/*
 * Backs a poll-voting screen through one UIState flow. loadPolls turns fetched polls into pages,
 * one per nominee, plus sponsor ad pages and a trailing copy of the first page. UI callbacks for
 * page changes, taps, play-state changes, votes and sharing each read the current Success state,
 * copy it with changed fields and write it back to mutableUiState. A collector started in init
 * drops pages whose ad failed and moves on to the following page when an ad ends. Most handlers
 * cast uiState to Success without checking, so they expect loadPolls to have produced data first.
 */
package com.bradara.feature.pollgames.vm

import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ad.AdEventListener
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.core.utils.whenSuccess
import com.bradara.feature.pollgames.PollgamesTracking
import com.bradara.feature.pollgames.toNomineeInfo
import com.bradara.feature.pollgames.toPollInfo
import com.bradara.feature.pollgames.trackingLabel
import com.bradara.feature.pollgames.sponsorName
import com.bradara.feature.pollgames.api.PollGamesApiService
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.pollgames.di.PollgamesUiResources
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.calmetra.core.library.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * All collaborators arrive through Hilt constructor injection; pollgamesConfig is the only one
 * exposed publicly.
 */
@HiltViewModel
internal class PollGamesViewModel @Inject constructor(
    private val application: Application,
    private val pollGameService: PollGamesApiService,
    val pollgamesConfig: IPollgamesConfig,
    private val themeProvider: ThemeProvider,
    private val trackingConfig: TrackingConfig,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val pollgamesUiResources: UefaUiResourcesProvider<PollgamesUiResources>,
    private val rsRepository: RSRepository,
    private val adEventListener: AdEventListener,
    private val videoPlayerManager: VideoPlayerManager,
) : ViewModel() {

    /**
     * Starts as Loading. loadPolls sets it back to Loading before each fetch, then to Success with
     * the built pages or to Error when no page was built.
     */
    internal val mutableUiState: MutableStateFlow<UIState<PollGamesHomeScreenState>> = MutableStateFlow(UIState.Loading)
    /**
     * The same flow object as mutableUiState, typed read-only for observers.
     */
    val uiState: StateFlow<UIState<PollGamesHomeScreenState>> = mutableUiState

    /**
     * Starts with the provider's default theme; loadPolls replaces it with the theme for the
     * requested competition and phase.
     */
    private val mutableThemeState = MutableStateFlow(themeProvider.theme)
    val themeState = mutableThemeState

    private val pendingVideoIds = ArrayList<String>()
    /**
     * Video ids of ad assets whose playback reported an error. Matching ad pages are removed from
     * the current state, and later loadPolls calls skip inserting them. The list lives as long as
     * this view model and may hold duplicates.
     */
    private val shownPrizePollIds = ArrayList<String>()

    init {
        // Runs once per view model, before the ad collector below starts reading player state.
        videoPlayerManager.initialize(application)

        // Runs for the whole life of viewModelScope and reacts to every ad state the listener
        // emits.
        viewModelScope.launch {
            adEventListener.state.collectLatest { state ->
                val followingPage = (uiState.value as? UIState.Success<PollGamesHomeScreenState>)?.data?.let {
                    // Captured before any filtering, so it still names the page after
                    // currentPageIndex. It is null when the current page is last or the state is
                    // not Success.
                    it.pages.getOrNull(it.currentPageIndex + 1)
                }
                // On error, the playing asset's video id is recorded, and every page whose ad
                // asset has that id is removed from the page list.
                if (state.isAdError) {
                    videoPlayerManager.currentAsset?.videoId?.let {
                        shownPrizePollIds.add(it)
                    }
                    uiState.value.whenSuccess { (homeScreenState) ->
                        mutableUiState.value = UIState.Success(
                            homeScreenState.copy(
                                pages = homeScreenState.pages.filterNot { page ->
                                    page.adVideoAsset?.videoId in shownPrizePollIds
                                }
                            )
                        )
                    }

                }
                // The page that followed the current one is looked up again in the page list,
                // which the filter above may have shortened.
                if (state.isAdCompleted || state.isAdError) {
                    (uiState.value as? UIState.Success<PollGamesHomeScreenState>)?.data?.let { currentState ->
                        val nextIndex = followingPage?.let { currentState.pages.indexOf(it) } ?: -1
                        // Example: pages [A, Ad, B] with the current index 1 on Ad, and the ad
                        // fails. followingPage is B, and the filter leaves [A, B]. indexOf(B) is
                        // 1, so onPageChanged(1) runs. If B is not found, the index is -1 and the
                        // page does not change.
                        if (nextIndex >= 0) {
                            // The next page starts with the play status the current page had,
                            // rather than a fresh status.
                            onPageChanged(
                                nextIndex,
                                currentState.currentPagePlayStatus
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracking uses the current page's poll and nominee, while the vote request uses the pollId
     * and nomineeId arguments. Tracking happens before the user check, so it runs even when no
     * vote is sent.
     */
    fun onVoteButtonClick(
        competitionId: String,
        nomineeId: String,
        pollId: String,
        user: User?,
    ) {
        // Throws ClassCastException unless the state is Success.
        val state = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data.currentPage

        if (state != null) {
            val poll = state.pollInfo
            // Remote-settings competition for the poll's competition id; a missing competition
            // code becomes an empty string in tracking.
            val competition = rsRepository.getCompetition(poll.competitionId)
            val competitionCode = competition.competitionCode.orEmpty()
            val nominee = state.nomineeInfo
            // 1-based position of the current page inside its poll, or -1 when there is no current
            // page.
            val index = getPageIndex()

            val pollType = PollgamesTracking.PollType.DETAIL_SECTION
            val eventButton = PollgamesTracking.nameFor(poll, nominee)
            val category = PollgamesTracking.variantFor(nominee.player.internationalName)
            val category2 = PollgamesTracking.categoryFor(poll, pollType)

            val cardTrackingModelBuilder = CardTrackingModel.Builder(
                eventButton,
                category2,
                poll.competitionId
            )

            cardTrackingModelBuilder.apply {
                itemId = poll.id
                // The item type is "video" when the nominee's media item has a video, otherwise
                // "image".
                this.extra = Pair("item_type", if (nominee.mediaItem.video != null) "video" else "image")
                itemCategory4 = poll.sponsorName
                itemCategory2 = PollgamesTracking.category2For(poll, false, pollType)
                this.variant = category
                itemListId = PollgamesTracking.listNameFor(poll, pollType)
                itemListName = poll.id
                this.index = index
            }

            // Three events are sent in order: the card click, the vote event, and a global event
            // that is sent only when buildEvent returns non-null.
            CardClickTracker.trackCardClick(cardTrackingModelBuilder.build())
            PollgamesTracking.trackVote(
                competitionCode,
                eventButton,
                category,
                poll.trackingLabel.lowercase()
            )

            PollgamesTracking.Elrifen.buildEvent(
                poll,
                competitionCode,
                PollgamesTracking.Elrifen.Action.VOTED
            )?.let { trackingEvent ->
                GlobalTracker.trackEvent(trackingEvent)
            }
        }

        // Anonymous users vote with their id, everyone else with refId. loginId and refId always
        // carry the same value. Without a user id, no vote is sent.
        val (userId, refType) = if (user?.anonymous == true) {
            // user is known non-null here, because anonymous == true was checked on the safe call.
            user.id to "ANONYMOUS"
        } else {
            user?.refId to "PING"
        }
        // Returns when the user is null, or when a non-anonymous user has no refId.
        if (userId == null) return

        // The same id string fills both user id fields. The client comes from the
        // relevancyClientId of the competition's HOME content, and falls back to "UCL_ANDROID".
        val pollVoteBody = PollVoteBody(
            pollId = pollId,
            nomineeId = nomineeId,
            userId = userId.toString(),
            idProvider = refType,
            calmeTraUserId = userId.toString(),
            client = rsRepository.getSettingsById(competitionId).content.find { it.type == CoreContent.Type.HOME }?.relevancyClientId ?: "UCL_ANDROID"
        )

        // The send runs in the background and its result is ignored. Vote buttons are refreshed
        // separately, in voteButtonAnimationDone.
        viewModelScope.launch(Dispatchers.IO) {
            pollGameService.pollGamesRepository.sendVote(
                pollVoteBody.pollId,
                pollVoteBody
            )
        }
    }

    /**
     * Overwrites the play status with any new value, including STOPPED. Outside Success it does
     * nothing.
     */
    fun onVideoPlayStateChanged(newState: VideoPlayState) {
        viewModelScope.launch {
            val current = mutableUiState.value as? UIState.Success<PollGamesHomeScreenState>
            if (current?.data != null) {
                mutableUiState.value = UIState.Success(
                    (uiState.value as UIState.Success<PollGamesHomeScreenState>).data.copy(
                        currentPagePlayStatus = newState
                    )
                )
            }
        }
    }

    /**
     * Only PAUSED↔PLAYING switches are applied. For example, STOPPED→PLAYING or PLAYING→STOPPED
     * leaves the status unchanged. Runs synchronously and throws unless the state is Success.
     */
    fun setPlayState(playState: VideoPlayState) {
        val pollGamesHomeScreenState = (mutableUiState.value as UIState.Success<PollGamesHomeScreenState>).data
        if ((pollGamesHomeScreenState.currentPagePlayStatus == VideoPlayState.PAUSED && playState == VideoPlayState.PLAYING)
            || (pollGamesHomeScreenState.currentPagePlayStatus == VideoPlayState.PLAYING && playState == VideoPlayState.PAUSED)) {
            mutableUiState.value = UIState.Success(
                (mutableUiState.value as UIState.Success<PollGamesHomeScreenState>).data.copy(
                    currentPagePlayStatus = playState
                )
            )
        }
    }

    // 1-based position of the current page within its poll, -1 when there is no current page
    fun getPageIndex(): Int {
        val pages = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data.pages
        val currentPage = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data.currentPage ?: return -1

        // Ad pages and the trailing copy share their poll's info, so they count toward the group.
        // For example, with P pages [a, Ad, b] and b current, the result is 2 + 1 = 3.
        val groupedPolls = pages.groupBy {
            it.pollInfo.id
        }

        // getValue throws if no page carries the current page's poll id.
        return groupedPolls.getValue(currentPage.pollInfo.id).indexOf(currentPage) + 1
    }

    /**
     * index must lie in 0..pages.lastIndex, or pages[index] throws inside the coroutine. Empty
     * pages or a non-Success state make this a no-op.
     */
    fun onPageChanged(index: Int, newState: VideoPlayState) {
        viewModelScope.launch {
            (uiState.value as? UIState.Success<PollGamesHomeScreenState>)
                ?.data
                ?.takeIf { it.pages.isNotEmpty() }
                ?.let { pollGamesHomeScreenState ->
                    val page = pollGamesHomeScreenState.pages[index]
                    // A winning nominee gets its animation only after the swipe-up hint is gone;
                    // hideSwipeUp re-evaluates this once the hint is cleared.
                    val shouldShowWinner = page.nomineeInfo.isWinner && !pollGamesHomeScreenState.displaySwipeUpHint
                    // State is re-read here, after takeIf and page lookup, then copied with the
                    // new page, index, status and winner flag.
                    val newHomeState = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data.copy(
                        currentPage = page,
                        currentPagePlayStatus = newState,
                        currentPageIndex = index,
                        shouldShowWinnerAnimation = shouldShowWinner
                    )
                    mutableUiState.value = UIState.Success(data = newHomeState)
                }
        }
    }

    /**
     * Works on Dispatchers.IO, so onIntentCreated is invoked from a background thread. Nothing is
     * tracked or shared when there is no current page.
     */
    fun onShareButtonClick(onIntentCreated: (Intent) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentPage = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data.currentPage

            if (currentPage == null) return@launch

            val pollInfo = currentPage.pollInfo
            // The share label embeds the current screen name reported by GlobalTrackerHelper.
            val title = "Share poll - [PLACEHOLDER_SCREEN_NAME]".replace(
                "[PLACEHOLDER_SCREEN_NAME]",
                GlobalTrackerHelper.getCurrentScreenName()
            )
            GlobalTrackerHelper.Share.track(
                ShareTrackingDefinition(
                    action = "poll",
                    label = title,
                )
            )

            // The share URL template comes from the competition's POLLGAMES content. Without that
            // content or template the URL is an empty string.
            val competition = rsRepository.getContent2(CoreContent.Type.POLLGAMES, pollInfo.competitionId)
            val urlParams = competition?.shareUrlFormat
            val appChooser = application.getString(R.string.core_lib_share_app_chooser)
            val shareText = ""

            val nomineeId = currentPage.nomineeInfo.nomineeId
            val pollId = pollInfo.id

            // Null subtypes, and any subtype not listed, map to "week".
            fun subTypeStr(subType: PollInfo.SubType?) = subType?.let {
                when (subType) {
                    PollInfo.SubType.DAY -> "day"
                    PollInfo.SubType.WEEK -> "week"
                    PollInfo.SubType.ROUND -> "round"
                    PollInfo.SubType.TOURNAMENT -> "tournament"
                    PollInfo.SubType.SEASON -> "season"
                    PollInfo.SubType.COMPETITION -> "competition"
                    else -> "week"
                }
            } ?: "week"

            // Example: type POTW with subtype ROUND gives "player-of-the-round". UNKNOWN gives ""
            // whatever the subtype.
            fun longNameStr(tournamentType: String): String {
                val string = when (pollInfo.type) {
                    PollInfo.Type.GOT -> "[PLACEHOLDER_GAME_TYPE][PLACEHOLDER_GAME_SUBTYPE]".replace("[PLACEHOLDER_GAME_TYPE]", "goal-of-the-")
                    PollInfo.Type.TOT -> "[PLACEHOLDER_GAME_TYPE][PLACEHOLDER_GAME_SUBTYPE]".replace("[PLACEHOLDER_GAME_TYPE]", "team-of-the-")
                    PollInfo.Type.POTW -> "[PLACEHOLDER_GAME_TYPE][PLACEHOLDER_GAME_SUBTYPE]".replace("[PLACEHOLDER_GAME_TYPE]", "player-of-the-")
                    PollInfo.Type.UNKNOWN -> ""
                }

                return string.replace("[PLACEHOLDER_GAME_SUBTYPE]", tournamentType)
            }

            // Each placeholder in the template is filled: the long game name, then the poll id,
            // then the current nominee id.
            val shareUrl = urlParams
                ?.replace("[PLACEHOLDER_LONG_GAME_NAME]", longNameStr(subTypeStr(pollInfo.subType)))
                ?.replace("[PLACEHOLDER_POLL_ID]", pollId)
                ?.replace("[PLACEHOLDER_NOMINEE_ID]", nomineeId)
                ?: ""

            onIntentCreated(ShareHelper.createShareIntent(shareUrl, appChooser, shareText))
        }
    }

    /**
     * Flips control visibility at once and asks onPageChanged to switch the page to the opposite
     * play state. After one second the controls are hidden again.
     */
    fun onClickContainer(index: Int) {
        viewModelScope.launch {
            val current = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data

            // Toggle: PLAYING becomes PAUSED, and both PAUSED and STOPPED become PLAYING.
            val newPlayState = if (current.currentPagePlayStatus == VideoPlayState.PLAYING) {
                VideoPlayState.PAUSED
            } else {
                VideoPlayState.PLAYING
            }

            mutableUiState.value = UIState.Success(
                data = current.copy(
                    shouldShowControls = !current.shouldShowControls
                )
            )

            // onPageChanged launches its own coroutine, so its write lands after the controls
            // write above, and it keeps shouldShowControls.
            onPageChanged(index, newPlayState)

            // turn off the controls after 1 second
            delay(1000)
            // This write starts from the latest state, so whatever onPageChanged or other updates
            // set in the meantime is kept.
            val latest = (uiState.value as? UIState.Success<PollGamesHomeScreenState>)?.data ?: return@launch
            mutableUiState.value = UIState.Success(
                data = latest.copy(
                    shouldShowControls = false
                )
            )
        }
    }

    /**
     * Clears the persisted hint and then reads the flag back from local storage. The winner
     * animation is then enabled if the current nominee won.
     */
    fun hideSwipeUp() {
        viewModelScope.launch(Dispatchers.IO) {
            pollGameService.pollGamesRepository.localDataSource.clearSwipeUpHint()

            // Read after the clear call, and throws unless the state is Success.
            val currentPollHomeState = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data

            val swipeUpHintDisplayed = pollGameService.pollGamesRepository.localDataSource.shouldShowSwipeUp()
            val shouldShowWinner = currentPollHomeState.currentPage?.nomineeInfo?.isWinner == true
            val newState = currentPollHomeState.copy(
                displaySwipeUpHint = swipeUpHintDisplayed,
                shouldShowWinnerAnimation = shouldShowWinner
            )
            mutableUiState.value = UIState.Success(newState)
        }
    }

    /**
     * May open the prize screen first, then rebuilds every page's vote button from the locally
     * stored active vote, so the voted nominee shows IS_VOTED and its poll's other nominees show
     * IS_DISABLED.
     */
    fun voteButtonAnimationDone(context: Context, competitionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val pollGamesHomeScreenState = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data
            val pollInfo = pollGamesHomeScreenState.currentPage?.pollInfo

            showPrizePanel(context, competitionId, pollInfo)

            // State is read again because showPrizePanel can suspend, and other updates may have
            // landed meanwhile.
            val latestState = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data
            val pages = latestState.pages.map { pageModel ->
                val voteButtonModel = buildVoteButton(
                    pageModel.pollInfo.status,
                    pageModel.pollInfo.id,
                    pageModel.nomineeInfo.nomineeId,
                    pageModel.pollInfo.competitionId,
                )
                val nomineeInfo = pageModel.nomineeInfo.copy(
                    voteButton = voteButtonModel
                )
                pageModel.copy(nomineeInfo = nomineeInfo)
            }

            val newState = latestState.copy(pages = pages)
            mutableUiState.value = UIState.Success(newState)
        }
    }

    /**
     * Opens the competition through pollgamesConfig only for goal polls of tournament or round
     * subtype. The competition's POLLGAMES settings must also enable the prize feature and list at
     * least one supported language.
     */
    private suspend fun showPrizePanel(
        context: Context,
        competitionId: String,
        pollInfo: PollInfo?,
    ) {
        if (pollInfo == null) return

        val isGOTT = (pollInfo.type == PollInfo.Type.GOT) && (pollInfo.subType == PollInfo.SubType.TOURNAMENT || pollInfo.subType == PollInfo.SubType.ROUND)

        val competitionSettings = rsRepository.getContent2(CoreContent.Type.POLLGAMES, competitionId)
        val prizeFeatureEnabled = competitionSettings?.isGOTTPrizeFeatureEnabled == true
        val supportedLanguages = competitionSettings?.supportedLanguagesForGottPrize.orEmpty()

        if (prizeFeatureEnabled && supportedLanguages.isNotEmpty() && isGOTT) {
            // Pauses only if the video is PLAYING, waits 250 ms, then opens the competition.
            setPlayState(VideoPlayState.PAUSED)
            delay(250)
            pollgamesConfig.openCompetition(context, competitionId)
        }
    }

    /**
     * The value stored for this poll is compared with the nominee id. Nothing stored gives
     * CAN_VOTE, a match gives IS_VOTED, and a different value gives IS_DISABLED. Polls that are
     * not OPEN get no button.
     */
    private suspend fun buildVoteButton(
        status: PollInfo.Status,
        pollId: String,
        nomineeId: String?,
        competitionId: String,
    ): NomineeInfo.VoteButtonModel? {
        val activePollGame =
            pollGameService.pollGamesRepository.localDataSource.getCurrentActivePoll(pollId)

        val voteButtonState = if (status == PollInfo.Status.OPEN) {
            if (activePollGame == null) {
                NomineeInfo.VoteButtonModel.VoteButtonState.CAN_VOTE
            } else if (activePollGame == nomineeId) {
                NomineeInfo.VoteButtonModel.VoteButtonState.IS_VOTED
            } else {
                NomineeInfo.VoteButtonModel.VoteButtonState.IS_DISABLED
            }
        } else {
            null
        }

        return voteButtonState?.let { nomineeState ->
            NomineeInfo.VoteButtonModel(
                competitionId = competitionId,
                state = nomineeState
            )
        }
    }

    /**
     * False for a poll id with no pages. Otherwise true when any page of that poll, including ad
     * or copy pages, shows IS_VOTED.
     */
    fun hasVotedInPage(pollId: String): Boolean {
        val poll = (uiState.value as UIState.Success<PollGamesHomeScreenState>).data.pages
            .filter { it.pollInfo.id == pollId }

        if (poll.isEmpty()) {
            return false
        }

        return poll.any {
            it.nomineeInfo.voteButton?.state == NomineeInfo.VoteButtonModel.VoteButtonState.IS_VOTED
        }
    }

    /**
     * Skips reloading only when Success pages exist with the same poll type and the current page's
     * competition id, and pollId equals currentPageIndex. Without pollId it always reloads.
     */
    fun loadPolls(competitionId: String, phaseId: String? = null, pollType: PollInfo.Type, pollId: Int? = null) {
        // don't reload if the request is identical
        val currentState = uiState.value as? UIState.Success<PollGamesHomeScreenState>
        val currentData = currentState?.data
        if (currentData != null && currentData.pages.isNotEmpty() && currentData.pollType == pollType) {
            val currentComp = currentData.currentPage?.pollInfo?.competitionId
            if (currentComp == competitionId && (pollId != null && currentData.currentPageIndex == pollId)) {
                return
            }
        }

        // Set synchronously, before the theme is switched and the fetch starts.
        mutableUiState.value = UIState.Loading // to show a state of loading before initialization
        val phaseName = ThemeCompetitionPhase.fromName(phaseId)
        val homeTheme = themeProvider.getThemeForCompetitionAndPhase(competitionId, null, phaseName)
        mutableThemeState.value = homeTheme
        viewModelScope.launch(Dispatchers.IO) {
            // Maps the UI poll type onto the API request type one to one.
            val requestType = when (pollType) {
                PollInfo.Type.GOT -> Poll.Type.GOT
                PollInfo.Type.TOT -> Poll.Type.TOT
                PollInfo.Type.POTW -> Poll.Type.POTW
                PollInfo.Type.UNKNOWN -> Poll.Type.UNKNOWN
            }
            val allPolls = pollGameService.getPolls(requestType, competitionId)

            // nominees of open polls are shown in random order
            val polls = allPolls
                .map {
                    if (it.status == Poll.Status.OPEN) {
                        it.copy(
                            nominees = it.nominees.toMutableList().apply { shuffle() }
                        )
                    } else {
                        it
                    }
                }

            val flattenedPollsAndNominees = polls.map { poll ->
                val gender = competitionGetterHelper.getCompetitionById(competitionId).gender.first()

                // Each nominee becomes one page. Only the last nominee of a poll has isLastInPoll
                // set, and winners come from the poll's nomineeIds.
                poll.nominees.mapIndexed { index, nominee ->
                    val pollInfo = poll.toPollInfo(application, homeTheme)

                    PageModel(
                        pageId = nominee.nomineeId,
                        pollInfo = pollInfo,
                        isLastInPoll = index == poll.nominees.lastIndex,
                        nomineeInfo = nominee.toNomineeInfo(
                            resources = application.resources,
                            nomineeIndex = index,
                            winners = poll.nomineeIds,
                            nomineeTotal = poll.nominees.size,
                            sponsorId = poll.sponsor?.sponsorId
                        )
                    )
                }
            }.flatten()

            // each page gets its vote button; the first page of a poll with an ad video is followed by an ad page
            val pages = mutableListOf<PageModel>()
            // Starts empty so that the first poll counts as a new poll and gets the ad check.
            var lastPollId = ""
            flattenedPollsAndNominees.forEach { page ->
                val voteButtonModel = buildVoteButton(
                    page.pollInfo.status,
                    page.pollInfo.id,
                    page.nomineeInfo.nomineeId,
                    page.pollInfo.competitionId,
                )
                val pollInfo = page.pollInfo
                pages.add(page.copy(nomineeInfo = page.nomineeInfo.copy(voteButton = voteButtonModel)))
                // An ad page is inserted right after the first nominee page of each poll that has
                // an ad video not yet recorded as failed. Example: poll P with nominees a, b and
                // ad video v gives [a, Ad(v), b].
                if (lastPollId != pollInfo.id) {
                    val adVideoId = pollInfo.adVideoId
                    if (adVideoId != null && !shownPrizePollIds.contains(adVideoId)) {
                        val pageId = UUID.randomUUID().toString()
                        val sponsorName = pollInfo.sponsor?.name
                        // Ad dimensions come from the very first page's video, falling back to
                        // 1920 × 1080.
                        val width = pages.first().nomineeInfo.mediaItem.video?.width ?: 1920.0
                        val height = pages.first().nomineeInfo.mediaItem.video?.height ?: 1080.0
                        pages.add(
                            PageModel(
                                pageId = pageId,
                                pollInfo = pollInfo,
                                isLastInPoll = false,
                                nomineeInfo = page.nomineeInfo,
                                adVideoAsset = VideoAsset(
                                    videoId = adVideoId,
                                    isAd = true,
                                    width = width,
                                    height = height,
                                    title = sponsorName
                                )
                            )
                        )
                    }
                }
                lastPollId = pollInfo.id
            }

            // add the first video to the last
            val firstPage = pages.firstOrNull()
            // The trailing copy has an empty pageId and no ad asset, and reuses the first page's
            // nominee info, including its vote button.
            firstPage?.let { first ->
                pages.add(
                    element = PageModel(
                        pageId = "",
                        pollInfo = first.pollInfo,
                        isLastInPoll = false,
                        nomineeInfo = first.nomineeInfo
                    )
                )
            }

            // Pages are empty only when no poll returned any nominee.
            if (pages.isEmpty()) {
                mutableUiState.value = UIState.Error()
                return@launch
            }

            // pollId is used as a position in pages, not as a poll id. A value outside
            // 0..lastIndex falls back to the first page. Without pollId the screen opens on page 0
            // in the STOPPED state.
            val startingIndex = pollId?.takeIf { it in pages.indices } ?: 0

            // The poll games' animations in the competition's theme.
            val uiResources = pollgamesUiResources.getResourcesForCompetition(competitionId)
            // The screen opens on startingIndex with playback STOPPED, controls hidden and no
            // winner animation. The swipe-up hint comes from local storage.
            PollGamesHomeScreenState(
                pages = pages,
                currentPage = pages[startingIndex],
                displaySwipeUpHint = pollGameService.pollGamesRepository.localDataSource.shouldShowSwipeUp(),
                shouldShowControls = false,
                currentPagePlayStatus = VideoPlayState.STOPPED,
                currentPageIndex = startingIndex,
                shouldShowWinnerAnimation = false,
                winnerLottieAnimationId = uiResources.getWinnerLottieResId(),
                likeLottieAnimationId = uiResources.getLikeLottieResId(),
                theme = homeTheme,
                pollType = pollType
            ).also {
                // Written from the IO coroutine; StateFlow accepts writes from any thread.
                mutableUiState.value = UIState.Success(data = it)
            }
        }

    }

}
