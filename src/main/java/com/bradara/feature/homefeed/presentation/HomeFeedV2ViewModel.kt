package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.android.videoplayer.model.PlaylistType
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamService
import com.bradara.feature.homefeed.presentation.models.NoInfoPromptData
import com.bradara.feature.homefeed.presentation.services.CompetitionInfoPrompUiService
import com.bradara.feature.homefeed.presentation.services.HomeFeedCardsOpenersService
import com.bradara.feature.homefeed.presentation.services.HomeFeedCardsUiService
import com.bradara.feature.homefeed.presentation.services.HomeFeedHeroService
import com.bradara.feature.homefeed.presentation.services.HomeFeedSubscribersService
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.EventCompanionCardUiModel
import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.podcast.presentation.AudioShowPollingService
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.ucl.di.HomeFeedConfig
import com.bradara.ucl.di.HomeFeedPreferences
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeFeedV2ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val defaultCSDispatcher: CoroutineDispatcher,
    resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    val competitionSwitcher: CompetitionSwitcher,
    private val homeFeedCardsUiService: HomeFeedCardsUiService,
    private val eventCompanionSpectatorCardService: IEventCompanionSpectatorCardService,
    private val homefeedHeroService: HomeFeedHeroService,
    private val standingsProvider: StandingsProvider,
    val profileOpener: Lazy<ProfileOpener>,
    private val audioDescriptiveCommnetaryOpener: Lazy<AudioDescriptiveCommentaryOpener>,
    private val linkNavigationHandler: LinkNavigationHandler,
    private val homeFeedCardsOpenersService: HomeFeedCardsOpenersService,
    private val homeFeedCardsTracking: HomeFeedCardsTracking,
    private val homeFeedConfig: HomeFeedConfig,
    private val rsRepository: RSRepository,
    private val competitionInfoPrompUiService: CompetitionInfoPrompUiService,
    private val videosOpener: VideosOpener,
    private val galleryOpener: Lazy<SocialGalleryOpener>,
    private val momentsHubOpener: Lazy<MomentsHubOpener>,
    private val iHomeFeedPreferences: HomeFeedPreferences,
    private val elriFenFavTeamService: ElriFenFavTeamService,
    private val consentManagerOpener: Lazy<ConsentManagerOpener>,
    private val themeProvider: ThemeProvider,
    drawPollingService: DrawPollingService,
    audioShowPollingService: AudioShowPollingService
) : ViewModel(), StandingsProvider.Listener {

    // A getter, so every getCards call reads the current config value.
    private val isSplitHomeFeedVideoCardsEnabled: Boolean
        get() = homeFeedConfig.isSplitHomeFeedVideoCardsEnabled

    // Read once from the saved-state key "displayExampleFeed". It defaults to false when the key
    // is absent.
    val displayExampleFeed: Boolean = savedStateHandle["displayExampleFeed"] ?: false

    // isSwitchVisible is computed once from the competition selected at construction. Only club
    // competitions show the switch.
    private val mutableHeaderState = MutableStateFlow(
        HomeFeedHeaderState(
            searchBaseUrl = (resourcesProvider.getUiResources() as CoreUiResources).getHomeFeedHeaderBackground(),
            isSwitchVisible = competitionSwitcher.getSelectedCompetition().type == CompetitionType.CLUB,
            competitions = emptyList(),
            selectedCompetition = null
        )
    )

    val headerState: StateFlow<HomeFeedHeaderState> = mutableHeaderState

    private val mutableSearchText = MutableStateFlow("")

    val searchText: StateFlow<String> = mutableSearchText

    private val mutableIsActive = MutableStateFlow(false)

    val isActive: StateFlow<Boolean> = mutableIsActive

    private val mutableIsExpanded = MutableStateFlow(false)

    val isExpanded: StateFlow<Boolean> = mutableIsExpanded

    val themeState = MutableStateFlow(themeProvider.getTheme())

    private val mutableUiState = MutableStateFlow<UIState<HomeFeedUiState>>(UIState.Loading)
    val uiState: StateFlow<UIState<HomeFeedUiState>> = mutableUiState

    private val mutableNoInfoPrompt = MutableStateFlow(NoInfoPromptData.EMPTY)
    val noInfoPrompt: StateFlow<NoInfoPromptData> = mutableNoInfoPrompt

    val reloadRequested = mutableStateOf(false)

    private var cards: List<HomeFeedCardUiModel> = emptyList()
    private var mutableCards: MutableList<HomeFeedCardUiModel> = mutableListOf()
    private var visibleCards: List<HomeFeedCardUiModel> = emptyList()
    private val pendingActions = mutableListOf<() -> Unit>()

    private val subscribersService = HomeFeedSubscribersService(
        defaultCSDispatcher,
        drawPollingService,
        homeFeedConfig,
        audioShowPollingService,
        homeFeedCardsUiService
    )

    init {
        viewModelScope.launch { homefeedHeroService.pollHeroData() }
        // getCurrentCards is a reference to getCards, so subscribers read whatever cards holds at
        // call time, not a snapshot.
        subscribersService.subscribeAll(
            coroutineScope = viewModelScope,
            onDrawChanged = ::onDrawChanged,
            getCurrentCards = ::getCards,
            onVisibleCardsChanged = ::onVisibleCardsChanged,
            onPodcastsChanged = ::onPodcastsChanged
        )
        viewModelScope.launch(defaultCSDispatcher) {
            val hasUserDismissedInfoPrompt = competitionInfoPrompUiService.hasUserDismissedInfoPrompt()
            // The prompt is loaded only if the user has not dismissed it. A null result falls back
            // to EMPTY, so the flow never holds null.
            if (!hasUserDismissedInfoPrompt) {
                mutableNoInfoPrompt.value = competitionInfoPrompUiService.getInfo() ?: NoInfoPromptData.EMPTY
            }
        }
        // The first load never forces a full reload. Pull-to-refresh is not requested here either.
        loadData(fullReload = false)
    }

    private fun getCards(): List<HomeFeedCardUiModel> = cards

    private fun onDrawChanged() {}

    private fun onPodcastsChanged() {}

    private fun onVisibleCardsChanged(cards: List<HomeFeedCardUiModel>) {
        visibleCards = cards
    }

    override fun onCleared() {
        super.onCleared()
        // The tag must equal the one used when subscribing, which is
        // subscribersService.toString(). Otherwise the draw channels are not closed.
        subscribersService.drawPollingService.closeChannels(tag = subscribersService.toString())
        standingsProvider.removeListener(this)
    }

    // Rebuilds only the carousel-standings cards from the pushed group and passes every other card
    // through unchanged. Nothing happens unless the screen is in Success.
    override fun onStandingsChanged(standings: GroupStandingsWithFormGuide) {
        // Update standings in the current state
        (mutableUiState.value as? UIState.Success)?.data?.cards?.let { currentCards ->
            val updatedCarousel = currentCards.map { card ->
                if (card is HFCarouselStandingsModel) {
                    // League-format cards are rebuilt with buildDividedStandings and all others
                    // with buildAllStandings, so the card keeps its original layout.
                    val isLeagueFormat = card.isStandingsLeagueFormat
                    val competition = card.relevancyCompetition
                    val newCarousel = homeFeedCardsUiService.carouselStandingsDataBuilder
                        .run {
                            if (isLeagueFormat)
                                buildDividedStandings(
                                    competitionId = competition.competitionId,
                                    standings = listOf(standings),
                                    competitionLabelModel = card.carouselData.competitionLabelModel
                                )
                            else
                                buildAllStandings(
                                    competitionId = competition.competitionId,
                                    standings = listOf(standings),
                                    competitionLabelModel = card.carouselData.competitionLabelModel
                                )
                        }
                    // Replace the rows of the updated group and keep all other groups
                    val mergedStandings = card.carouselData.data
                        .groupBy { it.groupId }
                        .toMutableMap()
                        .apply {
                            // groupBy keeps the order in which groups first appear, and put on an
                            // existing key keeps that key's slot. Groups A, B, C updated for B
                            // give A, new B, C. A group id not already in the card is added after
                            // C.
                            put(
                                key = standings.group.id,
                                value = newCarousel.data
                            )
                        }.values
                        .flatten()

                    card.copy(
                        isStandingsLeagueFormat = isLeagueFormat,
                        relevancyCompetition = competition,
                        carouselData = CarouselStandingsModel(
                            title = card.carouselData.title,
                            competitionLabelModel = card.carouselData.competitionLabelModel,
                            filters = card.carouselData.filters,
                            data = mergedStandings,
                            linkAction = card.carouselData.linkAction
                        ),
                        maxCount = card.maxCount
                    )
                } else {
                    card
                }
            }

            // State is read again here, not reused from the first read. If it is no longer
            // Success, the rebuilt cards are dropped and nothing is written.
            val currentState = (mutableUiState.value as? UIState.Success)?.data

            if (currentState != null) {
                mutableUiState.value = UIState.Success(
                    currentState.copy(
                        cards = updatedCarousel
                    )
                )
            }
        }
    }

    // Re-evaluated on each access, so it follows the switcher's current selection.
    val currentCompetitionId: String
        get() = competitionSwitcher.getSelectedCompetition().competitionId

    fun loadData(fullReload: Boolean) {
        // Loading is published first, so the UI leaves its previous Success while cards are
        // fetched.
        mutableUiState.value = UIState.Loading
        iHomeFeedPreferences.markAsNotFirstExecution()
        ScreenDataHelper.isFirstExecution.value = false
        // This mirrors the fullReload flag for the Compose side, and it is set on every call,
        // including the initial non-full load.
        reloadRequested.value = fullReload

        viewModelScope.launch {
            if (fullReload) {
                cards = homeFeedCardsUiService.getCards(
                    fullReload = true,
                    isPullToRefresh = false,
                    isSplitHomeFeedVideoCardsEnabled = isSplitHomeFeedVideoCardsEnabled
                )
                onCardsChanged(cards)
            } else {
                cards = homeFeedCardsUiService.getCards(
                    fullReload = false,
                    isPullToRefresh = false,
                    isSplitHomeFeedVideoCardsEnabled = isSplitHomeFeedVideoCardsEnabled
                )
                onCardsChanged(cards)
            }
            // The listener is registered only after the first cards arrive, so standings pushes
            // cannot patch a state that is not yet Success. onCleared removes it.
            standingsProvider.addListener(this@HomeFeedV2ViewModel)

            val newState = HomeFeedUiState(
                isRefreshing = false,
                displayExamples = displayExampleFeed,
                cards = cards,
                euro2024FavTeamDialogData = null
            )
            mutableUiState.value = UIState.Success(newState)

            // Queued actions run only after Success has been published, and each runs once because
            // the queue is cleared afterwards.
            pendingActions.forEach { it.invoke() }
            pendingActions.clear()
        }
    }

    private fun onCardsChanged(cards: List<HomeFeedCardUiModel>) {
        // toMutableList makes a separate list, so the later clear and addAll on mutableCards never
        // change cards or the list held in uiState.
        mutableCards = cards.toMutableList()
    }

    fun onEcTargetSkipClicked(data: TargetedMessageModel) {
        // The card is activated even when the state is not Success. In that case the UI update and
        // the refetch below are skipped.
        eventCompanionSpectatorCardService.activateCard(data.competitionId)
        val currentCards = (mutableUiState.value as? UIState.Success)?.data?.cards?.map { card ->
            if (card is EventCompanionCardUiModel) {
                card.copy(shouldShowLoginAnimation = false)
            } else {
                card
            }
        }

        val currentState = (mutableUiState.value as? UIState.Success)?.data

        if (currentCards != null && currentState != null) {
            mutableUiState.value = UIState.Success(
                currentState.copy(
                    cards = currentCards
                )
            )
            viewModelScope.launch {
                // The list is cleared before getCards runs, so it stays empty until the fetch
                // returns.
                mutableCards.clear()
                mutableCards.addAll(
                    homeFeedCardsUiService.getCards(
                        fullReload = false,
                        isPullToRefresh = false,
                        isSplitHomeFeedVideoCardsEnabled = isSplitHomeFeedVideoCardsEnabled
                    )
                )
            }
        }
    }

    fun onAllMatchesCardMatchClick(
        matchId: String,
        allMatchesUiModel: AllMatchesCardUiModel
    ) {
        // The first page that contains the id is used. If no page has it, the click neither
        // navigates nor tracks.
        val page = allMatchesUiModel.pages.find { page ->
            page.matches.any { it.matchId == matchId }
        }
        val matchWrapper = page?.matches?.find { it.matchId == matchId }
        if (matchWrapper != null) {
            homeFeedCardsOpenersService.openMatchDetail(matchWrapper)
            viewModelScope.launch { homeFeedCardsTracking.trackMatchUnitClick(matchWrapper) }
        }
    }

    fun onPerformanceZoneClick(
        competitionId: String,
        type: BarometerEvolutionCardUiModel.PerformanceZoneType,
        label: String?
    ) {
        // Tracking fires before navigation and for both zone types.
        CardClickTracker.track(
            homeFeedCardsTracking.createPerformanceZoneCard(competitionId, label)
        )
        // The when covers both enum values, so adding a type breaks compilation until it is
        // handled here.
        when (type) {
            BarometerEvolutionCardUiModel.PerformanceZoneType.PEFORMANCE_ZONE -> {
                homeFeedCardsOpenersService.playerRankingOpener()
            }

            BarometerEvolutionCardUiModel.PerformanceZoneType.IN_THE_ZONE -> {
                homeFeedCardsOpenersService.inTheZoneOpener()
            }
        }
    }

    fun onMatchCardClicked(uiModel: HFMatchCardUiModel) {
        // Navigation is synchronous, while tracking runs in a coroutine and so finishes after the
        // detail screen opens.
        val matchWrapper = uiModel.getSimpleMatchCard().matchUnit
        homeFeedCardsOpenersService.openMatchDetail(matchWrapper)
        viewModelScope.launch {
            homeFeedCardsTracking.trackMatchCardClick(uiModel)
        }
    }

    fun onVideoCardClicked(
        position: Double?,
        endPosition: Double?,
        id: String,
        title: String,
        competitionId: String,
        mediaUrl: String?,
        isSelriTia: Boolean,
        trackerLabel: String?,
        playlistType: PlaylistType
    ) {
        viewModelScope.launch {
            // The arguments are positional, so their order must match open's parameters.
            // endPosition is passed after trackerLabel, not next to position.
            videosOpener.open(
                position,
                id,
                title,
                competitionId,
                mediaUrl,
                isSelriTia,
                trackerLabel,
                endPosition,
                playlistType
            )
        }
    }

}
