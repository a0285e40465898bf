/*
 * Drives the home feed screen: it keeps the feed's cards, the hero header, the info prompt and the
 * screen's active state as flows, and turns every card action into tracking plus navigation.
 * Construction starts hero polling, wires the subscribers service to this class's callbacks and
 * starts the first load. A load runs cardsUiService on the background dispatcher, and its result
 * comes back through onCardsLoaded. That callback publishes a Success state with the first 25
 * cards and holds the rest for loadMoreCards. Later changes such as standings updates, gallery
 * swipes, all-matches pages and hidden event companion cards each copy the current Success state
 * and do nothing in any other state. The fields cards, visibleCards and mutableCards are shared by
 * the loader, the subscribers service (through getCards) and the paging code.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.android.videoplayer.model.PlaylistType
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MomentsHubOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.homefeed.ui.models.HFGalleryCardUiModel
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.audiodescriptive.AudioDescriptiveOpener
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.ui.DrawCardData
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.homefeed.presentation.config.IConsentManagerOpener
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.homefeed.presentation.config.IHomeFeedPreferences
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamService
import com.bradara.feature.homefeed.presentation.models.BaseInfoPromptData
import com.bradara.feature.homefeed.presentation.models.NoInfoPromptData
import com.bradara.feature.homefeed.presentation.services.CompetitionInfoPrompUiService
import com.bradara.feature.homefeed.presentation.services.HomeFeedCardsOpenersService
import com.bradara.feature.homefeed.presentation.services.HomeFeedCardsUiService
import com.bradara.feature.homefeed.presentation.services.HomeFeedHeroService
import com.bradara.feature.homefeed.presentation.services.HomeFeedSubscribersService
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.presentation.models.HeroMetaData
import com.bradara.feature.homefeed.presentation.models.HomeFeedVideoHeroItemModel
import com.bradara.feature.homefeed.presentation.utils.toActionLabel
import com.bradara.feature.core.tracking.hero.HeroTracker
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.EventCompanionCardUiModel
import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HFStorytellerStorieUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.presentation.AudioShowPollingService
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.core.navigation.links.TrackingParams
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The home feed: the feed's cards (built by [HomeFeedCardsUiService] and kept live by
 * [HomeFeedSubscribersService]), the hero header, the info prompt and every card's action.
 */
@HiltViewModel
class HomeFeedV2ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val defaultCSDispatcher: CoroutineDispatcher,
    resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    val competitionSwitcher: CompetitionSwitcher,
    internal val cardsUiService: HomeFeedCardsUiService,
    private val eventCompanionSpectatorCardService: IEventCompanionSpectatorCardService,
    internal val heroService: HomeFeedHeroService,
    internal val standingsProvider: StandingsProvider,
    val profileOpener: Lazy<ProfileOpener>,
    private val audioDescriptiveOpener: Lazy<AudioDescriptiveOpener>,
    internal val linkNavigationHandler: LinkNavigationHandler,
    internal val cardsOpenersService: HomeFeedCardsOpenersService,
    internal val cardsTracking: HomeFeedCardsTracking,
    internal val homeFeedConfig: IHomeFeedConfig,
    internal val remoteSettingsRepository: RSRepository,
    internal val competitionInfoPromptUiService: CompetitionInfoPrompUiService,
    internal val momentsHubOpener: Lazy<MomentsHubOpener>,
    internal val galleryOpener: Lazy<GalleryOpener>,
    internal val homeFeedPreferences: IHomeFeedPreferences,
    private val elriFenFavTeamService: ElriFenFavTeamService,
    private val consentManagerOpener: Lazy<IConsentManagerOpener>,
    internal val themeProvider: ThemeProvider,
    internal val loginManagerProvider: LoginManagerProvider,
    drawPollingService: DrawPollingService,
    audioShowPollingService: AudioShowPollingService,
    matchPollingService: IMatchPollingService,
) : ViewModel(), StandingsProvider.Listener {

    // Read once from the saved-state key "displayExampleFeed": the bundled example feed instead of
    // the remote one. It defaults to false when the key is absent.
    val displayExampleFeed: Boolean = savedStateHandle["displayExampleFeed"] ?: false

    // The header starts with no hero items and no metadata. The hero handlers below look items up
    // by page position in this state. A failed load clears both again. The overlay flag is
    // computed once, from the competition selected at construction, and no code in this class
    // recomputes it.
    internal val mutableHeaderState = MutableStateFlow(
        HomeFeedHeaderState(
            headerBackgroundResId = resourcesProvider.getUiResources().getHomeFeedHeaderBackground(),
            // Only club competitions show the header's gradient over the background.
            displayHeaderOverlayGradient = competitionSwitcher.getSelectedCompetition().type == CompetitionType.CLUB,
            heroItems = emptyList(),
            heroMetaData = null,
        )
    )
    // Each public flow here is a read-only view of an internal mutable one, so writers in the same
    // module go through the mutable field and the screen only collects.
    val headerState: StateFlow<HomeFeedHeaderState> = mutableHeaderState

    // Starts empty, and no code in this class writes it.
    internal val mutableSearchText = MutableStateFlow("")
    val searchText: StateFlow<String> = mutableSearchText

    // Set true by onScreenStarted and ON_RESUME, and false by onScreenDisposed and ON_PAUSE. Each
    // switch to false also launches StopPlayingVideos, while a switch to true starts nothing.
    internal val mutableIsActive = MutableStateFlow(false)
    val isActive: StateFlow<Boolean> = mutableIsActive

    // Whether the audio descriptive commentary entry shows (the competition's setting).
    internal val mutableIsExpanded = MutableStateFlow(false)
    val isExpanded: StateFlow<Boolean> = mutableIsExpanded

    // Seeded once from themeProvider.theme. It is a public MutableStateFlow, so code outside this
    // class can write it.
    val themeState = MutableStateFlow(themeProvider.theme)

    // Starts as Loading, and every loadData call sets Loading again. Only onCardsLoaded produces
    // Success or Error. Every other writer first checks for Success and returns without change
    // otherwise, so a card action during a load is lost.
    internal val mutableUiState = MutableStateFlow<UIState<HomeFeedUiState>>(UIState.Loading)
    val uiState: StateFlow<UIState<HomeFeedUiState>> = mutableUiState

    // Starts as NoInfoPromptData, so no prompt shows until a later write replaces it.
    internal val mutableNoInfoPrompt = MutableStateFlow<BaseInfoPromptData>(NoInfoPromptData)
    val noInfoPrompt: StateFlow<BaseInfoPromptData> = mutableNoInfoPrompt

    // Mirrors the last load's fullReload flag; a loaded feed then scrolls to the top.
    val reloadRequested = mutableStateOf(false)

    // The shown cards, the whole last result, and the cards beyond the first 25 kept for paging.
    internal var cards: List<HomeFeedCardUiModel> = emptyList()
    internal var visibleCards: List<HomeFeedCardUiModel> = emptyList()
    // Held in pages of 25 for loadMoreCards. onEcTargetSkipClicked rebuilds it from a fresh load.
    internal var mutableCards: MutableList<HomeFeedCardUiModel> = mutableListOf()
    // Drained after each successful load, in the order the actions were added. A failed load
    // leaves the queued actions waiting for the next success.
    private val pendingActions = mutableListOf<() -> Unit>()

    // Built here rather than injected. Its toString() is the tag that onCleared passes to
    // closeChannels, so this one instance has to stay for the ViewModel's whole life.
    private val subscribersService = HomeFeedSubscribersService(
        defaultCSDispatcher,
        drawPollingService,
        homeFeedConfig,
        audioShowPollingService,
        cardsUiService,
        matchPollingService,
        loginManagerProvider,
    )

    // Hero polling and the subscriptions are set up before the first loadData, so the callbacks
    // are wired before any load result can come back.
    init {
        // Runs in viewModelScope, so the polling is cancelled with the ViewModel.
        viewModelScope.launch { pollHeroData() }
        // getCards reads whatever cards holds at call time, not a snapshot.
        subscribersService.subscribeAll(
            viewModelScope = viewModelScope,
            onCardsLoaded = ::onCardsLoaded,
            getCards = { cards },
            updateCards = ::updateCards,
            updateUserProfile = {},
        )
        // The first load never forces a full reload.
        loadData(fullReload = false)
    }

    // A competition without an id gives an empty string, and that empty string then reaches the
    // trackers and openers.
    fun currentCompetitionId(): String = competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()

    // Starts a load; the return value of cardsUiService.loadData is not used here. Loading is set
    // at once on the caller's thread, so the screen leaves any Success or Error state before the
    // fetch begins.
    fun loadData(fullReload: Boolean) {
        mutableUiState.value = UIState.Loading
        // This is a shared global flag, and every load sets it to false, not just the first.
        ScreenDataHelper.isFirstExecution.value = false
        // onCardsLoaded copies this into scrollToTop, so only the result of a full reload asks the
        // list to scroll back to the top.
        reloadRequested.value = fullReload
        // The fetch runs on defaultCSDispatcher instead of the main thread.
        viewModelScope.launch(defaultCSDispatcher) {
            // The result arrives through the subscribers' collector (onCardsLoaded).
            cardsUiService.loadData(displayExampleFeed, loginManagerProvider.isLoggedIn())
        }
    }

    /**
     * A load's result: the first 25 cards are shown (the rest kept aside), a sponsors card ends
     * them, and the standings and the favourite-team dialog follow the new cards; a failure shows
     * the error and clears the hero.
     */
    private fun onCardsLoaded(result: Result<List<HomeFeedCardUiModel>>) {
        // For example, 40 cards give 25 shown plus a built sponsors card (26 in all) and 15 held
        // back. With 10 cards whose last is not a sponsors card, 11 are shown and nothing is held.
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked just before.
            visibleCards = result.getOrThrow()
            val shown = ArrayList(visibleCards.take(25))
            mutableCards = ArrayList(visibleCards.drop(25))
            // A sponsors card is added only when the shown cards do not already end with one. An
            // empty result has no last card, so the feed then shows just a sponsors card.
            if (shown.lastOrNull() !is SponsorsCardUiModel) {
                shown.add(cardsUiService.buildSponsorsCard())
            }
            // cards is written before the state is published, because the subscribers service
            // reads it through getCards whenever it refreshes cards.
            cards = shown.toList()
            // A fresh HomeFeedUiState replaces the old one, so dialog data and refresh flags from
            // the previous state are dropped.
            mutableUiState.value = UIState.Success(HomeFeedUiState(cards = cards, scrollToTop = reloadRequested.value))
            // The standings listener gets the whole result, including cards beyond the first 25.
            registerStandingsListener(visibleCards)
            // Launched after Success is published, so when the dialog data arrives it is merged
            // into the state that is current at that moment.
            viewModelScope.launch { checkElrifenFavTeam() }
            // Each shown feed may bring the competition info prompt (set once, then kept).
            viewModelScope.launch(defaultCSDispatcher) { updateCompetitionInfoPrompt() }
            // Queued actions run only once the new cards are in the state, so they see the loaded
            // feed.
            pendingActions.forEach { it.invoke() }
            pendingActions.clear()
        } else {
            // On failure only the hero is cleared. The cards, visibleCards and mutableCards fields
            // keep the previous load's values.
            mutableHeaderState.value = mutableHeaderState.value.copy(heroItems = emptyList(), heroMetaData = null)
            mutableUiState.value = UIState.Error()
        }
    }

    // Refreshed cards apply only while the UI is in success; in any other state they are dropped.
    private fun updateCards(updated: List<HomeFeedCardUiModel>) {
        // cards is updated even when the state is not Success, so getCards still sees the newest
        // list. isRefreshing is reset to false on every applied update.
        cards = updated
        (mutableUiState.value as? UIState.Success)?.data?.let { state ->
            mutableUiState.value = UIState.Success(state.copy(isRefreshing = false, cards = updated))
        }
    }

    // A null from the service means no dialog, and the state is left as it is.
    private suspend fun checkElrifenFavTeam() {
        val dialogData = elriFenFavTeamService.checkEuro2024FavTeamDialogData() ?: return
        (mutableUiState.value as? UIState.Success)?.data?.let { state ->
            mutableUiState.value = UIState.Success(state.copy(euro2024FavTeamDialogData = dialogData))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The tag must equal the one used when subscribing: the subscribers service's toString().
        subscribersService.drawPollingService.closeChannels(subscribersService.toString())
        // Unregistering stops the provider from calling onStandingsChanged on a cleared ViewModel.
        standingsProvider.removeListener(this)
    }

    // Rebuilds every standings carousel card in the shown state from the new group's standings and
    // leaves every other card as it is. Nothing happens unless the state is Success. The cards
    // field is not touched here, only the published state.
    override fun onStandingsChanged(standings: GroupStandingsWithFormGuide) {
        // Update standings in the current state
        (mutableUiState.value as? UIState.Success)?.data?.cards?.let { currentCards ->
            val updatedCarousel = currentCards.map { card ->
                if (card is HFCarouselStandingsModel) {
                    // Both values are read from the old card and passed unchanged to the copy, so
                    // only carouselData changes.
                    val isLeagueFormat = card.isStandingsLeagueFormat
                    val competition = card.relevancyCompetition
                    // The builder is given a single-item list. A league-format card gets divided
                    // standings, and any other card gets all standings.
                    val newCarousel = cardsUiService.carouselStandingsDataBuilder
                        .run {
                            if (isLeagueFormat)
                                buildDividedStandings(
                                    competitionId = competition.competitionId.orEmpty(),
                                    standingsList = listOf(standings),
                                    competitionLabelUiModel = card.carouselData.competitionLabelModel
                                )
                            else
                                buildAllStandings(
                                    competitionId = competition.competitionId.orEmpty(),
                                    standingsList = listOf(standings),
                                    competitionLabelUiModel = card.carouselData.competitionLabelModel
                                )
                        }
                    // Replace the rows of the updated group and keep all other groups
                    val mergedStandings = card.carouselData.data
                        .groupBy { it.groupId }
                        .toMutableMap()
                        .apply {
                            // groupBy builds a LinkedHashMap, and put on a key that already exists
                            // keeps its position. So groups A, B and C updated for B flatten to
                            // A's rows, the new B rows, then C's rows. A group the card did not
                            // have is added last.
                            put(
                                key = standings.group.id,
                                value = newCarousel.data
                            )
                        }.values
                        .flatten()

                    // Title, label, filters, link action and maxCount carry over from the old
                    // card.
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

            // The state is read again after the mapping, and nothing is written if it is no longer
            // Success.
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

    // Pull to refresh: the feed reloads, then the Storyteller rows and grids.
    fun onRefresh(rowState: StorytellerRowState, gridState: StorytellerGridState) {
        // refreshFeed suspends inside viewModelScope, so leaving the screen cancels a refresh that
        // is still running.
        viewModelScope.launch { refreshFeed(rowState, gridState) }
    }

    // A refresh the host asks for (the header's reload flag): a full reload.
    fun onRefresh() = loadData(fullReload = true)

    // Marks the screen active; the lifecycle's ON_RESUME does the same.
    fun onScreenStarted() {
        mutableIsActive.value = true
    }

    fun onScreenDisposed() {
        mutableIsActive.value = false
        // Videos are stopped in a coroutine after the flag is already false.
        viewModelScope.launch { StopPlayingVideos(this@HomeFeedV2ViewModel).invoke() }
    }

    // Only ON_RESUME and ON_PAUSE change anything; every other lifecycle event is ignored.
    fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> mutableIsActive.value = true
            Lifecycle.Event.ON_PAUSE -> {
                mutableIsActive.value = false
                viewModelScope.launch { StopPlayingVideos(this@HomeFeedV2ViewModel).invoke() }
            }
            else -> {}
        }
    }

    // Same effect as setScrollToTop: both go through resetScrollToTop.
    fun onScrolledToTop() = resetScrollToTop()

    fun onAudioStateChanged(audioShowData: AudioShowData?) {
        // A null audio state is ignored and leaves the audio show card as it is.
        audioShowData?.let { updateAudioShowCard(it) }
    }

    // The indices are positions in the shown list, passed on unchanged.
    fun onViewVisible(visibleIndices: List<Int>) = updateVisibleCards(visibleIndices)

    // A card seen for the first time at this position: its impression tracking.
    fun onViewAtPositionSeen(position: Int) = OnViewAtPositionSeenLambda(this, position).trackPositionSeen()

    // dagger.Lazy creates the opener on the first get(), and later calls reuse that instance.
    fun onProfileClicked() = profileOpener.get().openProfile(currentCompetitionId())

    // Also resolved through dagger.Lazy on first use.
    fun onAccessabilityAduioDescriptiveCommentaryClicked() = audioDescriptiveOpener.get().openAudioDescriptive()

    // Marks the competition's card as activated, then hides every event companion card in the
    // shown state, whatever its competition. The held-back cards are then rebuilt from a new
    // fetch, skipping as many cards as are shown apart from sponsors cards. With 25 such cards
    // shown and 40 fetched, 15 are held. A null fetch result leaves the list empty. Nothing
    // changes unless the state is Success.
    fun onEcTargetSkipClicked(data: TargetedMessageModel) {
        eventCompanionSpectatorCardService.activateCard(data.competitionId)
        val currentCards = (mutableUiState.value as? UIState.Success)?.data?.cards?.map { card ->
            if (card is EventCompanionCardUiModel) {
                card.copy(isVisible = false)
            } else {
                card
            }
        }

        val currentState = (mutableUiState.value as? UIState.Success)?.data

        // Both values are null unless the state is Success, and then the state and the held-back
        // cards stay as they are.
        if (currentCards != null && currentState != null) {
            mutableUiState.value = UIState.Success(
                currentState.copy(
                    cards = currentCards
                )
            )
            viewModelScope.launch {
                // The list is cleared before the reload runs, so it stays empty until the fetch
                // returns.
                mutableCards.clear()
                // This fetch runs on the main scope's default dispatcher, unlike loadData, and it
                // does not go through onCardsLoaded.
                mutableCards.addAll(
                    cardsUiService.loadData(displayExampleFeed, loginManagerProvider.isLoggedIn()).orEmpty()
                        .drop(currentCards.count { it !is SponsorsCardUiModel })
                )
            }
        }
    }

    // A targeted message's start: the message is skipped from now on and the event companion
    // onboarding opens.
    fun onEcTargetStartClicked(data: TargetedMessageModel) {
        // The skip runs first, so the event companion cards are already hidden when onboarding
        // opens.
        onEcTargetSkipClicked(data)
        cardsOpenersService.eventCompanionOpener.openOnboarding(OnBoardingArgs(data.competitionId))
    }

    // The spectator card opens the event companion of its competition.
    /**
     * Opens the gallery at the image the card shows: the index comes from the card's copy in the
     * current state (swipes update only that copy), or the first image when the card is gone.
     */
    fun onGalleryOpened(model: HFGalleryCardUiModel) {
        // The card is looked up by id in the current state, because the model passed in may be an
        // older copy without the latest swipe.
        val current = (mutableUiState.value as? UIState.Success)?.data?.cards
            ?.firstOrNull { it is HFGalleryCardUiModel && it.id == model.id } as? HFGalleryCardUiModel
        // Each image URL's string is given as both of the photo item's URL values, and every item
        // gets the card's title.
        galleryOpener.get().openGalleryAtIndex(
            ArrayList(model.imageUrls.map { OpenerGalleryPhotoItem(it.toString(), it.toString(), model.title) }),
            current?.currentSelectedIndex ?: 0,
        )
        // Tracking is sent after the gallery is asked to open, with a fixed event name, action and
        // label.
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "photo_detail",
                action = "Open image",
                label = "photo detail",
                extraMetadata = mapOf("interaction" to "Open image"),
            )
        )
    }

    /**
     * A swipe to a lower index than the stored one is "Previous image", else "Next image"; the
     * position is stored on the card's copy in the state. A card no longer in the state is left alone.
     */
    fun onGalleryActionSelected(model: HFGalleryCardUiModel, position: Int) {
        // With index 2 stored: position 1 is "Previous image", and positions 2 and 3 are both
        // "Next image", so an equal index counts as next.
        val state = (mutableUiState.value as? UIState.Success)?.data ?: return
        val current = state.cards
            .firstOrNull { it is HFGalleryCardUiModel && it.id == model.id } as? HFGalleryCardUiModel ?: return
        val action = if (current.currentSelectedIndex > position) "Previous image" else "Next image"
        GlobalTrackerHelper.Swipe.track(
            SwipeTrackingDefinition(
                eventName = "photo_detail",
                action = action,
                label = "photo gallery card",
                extraMetadata = mapOf("interaction" to action),
            )
        )
        // The new state also resets isRefreshing and clears the favourite-team dialog data, so a
        // swipe drops a dialog that has not been shown yet.
        mutableUiState.value = UIState.Success(
            state.copy(
                isRefreshing = false,
                cards = state.cards.map {
                    if (it is HFGalleryCardUiModel && it.id == model.id) it.copy(currentSelectedIndex = position) else it
                },
                euro2024FavTeamDialogData = null,
            )
        )
    }

    /** Shares the article's title and link through the system share sheet; an article without a link shares nothing. */
    fun onArticleCardShareClicked(articleCardUiModel: ArticleCardUiModel, competition: Competition?, context: Context) {
        // The shared text is the title, one space, then the link.
        val link = articleCardUiModel.shareLink ?: return
        // The intent is started from the given context, and its chooser title comes from the app's
        // string resource.
        context.startActivity(
            ShareHelper.createShareIntent(
                textToShare = "${articleCardUiModel.title} $link",
                title = context.getString(R.string.core_lib_share_app_chooser),
                text = "",
            )
        )
    }

    fun onTopScorerActionClicked(competitionId: String) {
        // The card is tracked as a sponsored card under the given competition.
        val card = CardTrackingModel.Builder(
            name = "Top scorer",
            category = "sponsored card",
            competitionId = competitionId,
        ).apply {
            // The sponsor name is resolved with null as its first argument and the given
            // competition.
            itemCategory4 = cardsTracking.resolveSponsorName(null, competitionId)
        }.build()
        CardClickTracker.trackCardClick(card)
        // Tracked first, then the top scorers screen opens for the same competition.
        cardsOpenersService.topScorerOpener.openTopScorers(competitionId)
    }

    fun onPodcastActionClicked(model: PodcastCardUiModel, podcastId: String, title: String) {
        // Tracked with the card's competition (empty when it has no id) and the podcast's id and
        // title.
        CardClickTracker.trackCardClick(
            cardsTracking.createPodcastCard(null, model.relevancyCompetition.competitionId.orEmpty(), podcastId, title, null)
        )
        // Opens the podcast by the id the click supplied, not one read from the model.
        cardsOpenersService.podcastOpener.openPodcast(podcastId)
    }

    // The city's English name is tracked, so the value does not depend on the display language.
    fun onSpectatorCardActionClicked(model: SpectatorCardUiModel, city: EventCompanionCity) {
        val card = CardTrackingModel.Builder(
            name = "Not spectator - All cities card",
            category = "spectator",
            competitionId = model.relevancyCompetition.competitionId.orEmpty(),
        ).apply {
            variant = city.cityNameENG
        }.build()
        CardClickTracker.trackCardClick(card)
        // The event companion opens with the city's own competition id and city id, not with the
        // card's competition.
        cardsOpenersService.eventCompanionOpener.openEventCompanion(EventCompanionArgs(city.competitionId, city.id))
    }

    fun onEventCompanionCardClicked(model: EventCompanionCardUiModel) {
        // The card's own event companion competition wins. Without it the card's relevancy
        // competition is used, and then an empty string.
        val competitionId = model.ecCompetitionId ?: model.relevancyCompetition.competitionId.orEmpty()
        cardsOpenersService.eventCompanionOpener.openEventCompanion(EventCompanionArgs(competitionId))
    }

    fun onMatchCardClicked(uiModel: HFMatchCardUiModel) {
        // The match detail opens first, and the follow-up work runs later in a coroutine.
        cardsOpenersService.openMatchDetail(uiModel.simpleMatchCard.unitUiModel)
        viewModelScope.launch { OnMatchCardClicked(this@HomeFeedV2ViewModel, uiModel).invoke() }
    }

    fun onAllMatchesCardMatchClick(
        matchId: String,
        allMatchesUiModel: AllMatchesCardUiModel
    ) {
        // Finds the first page that holds the match, then the match inside that page. If no page
        // holds it, nothing is opened or tracked.
        val page = allMatchesUiModel.pages.find { page ->
            page.matches.any { it.matchId == matchId }
        }
        val matchWrapper = page?.matches?.find { it.matchId == matchId }
        if (matchWrapper != null) {
            cardsOpenersService.openMatchDetail(matchWrapper)
            // The match id is passed twice to the tracking builder, together with the match's own
            // competition.
            CardClickTracker.trackCardClick(
                HomeFeedCardsTracking.createAllMatchesCard(
                    matchWrapper.generalInfo.matchCompetitionId, null, matchWrapper.matchId, matchWrapper.matchId
                )
            )
        }
    }

    // Hero impressions are sent once per hero id.
    private val trackedHeroIds = mutableSetOf<String>()

    /** The hero page now shown: its impression, once per hero. Pages past the last hero are ignored. */
    fun onHeroItemSelected(page: Int) {
        // trackedHeroIds only grows, so each hero id is tracked at most once in the ViewModel's
        // life.
        val state = mutableHeaderState.value
        val item = state.heroItems.getOrNull(page) ?: return
        // A hero without metadata is not added to trackedHeroIds, so it can still be tracked once
        // its metadata arrives.
        val meta = state.heroMetaData?.get(item.id)?.firstOrNull() ?: return
        // add returns false for an id already present, which skips the duplicate impression.
        if (trackedHeroIds.add(item.id)) {
            // Only the first metadata entry is used for the action label. Video heroes are typed
            // "video" and all other heroes "image". Match actions send no label.
            HeroTracker.trackHeroImpression(
                item.id,
                meta.actionType.toActionLabel(),
                item.title.orEmpty(),
                currentCompetitionId(),
                if (item is HomeFeedVideoHeroItemModel) "video" else "image",
                if (meta.actionType != HeroMetaData.ActionType.MATCH) meta.label else null,
                null,
            )
        }
    }

    /**
     * A hero's action (position of the hero, index into its metadata): tracked, then the article,
     * match, video or web page opens. Positions past the last hero and missing metadata do nothing.
     */
    fun onHeroActionClicked(position: Int, actionIndex: Int) {
        val state = mutableHeaderState.value
        val heroItem = state.heroItems.getOrNull(position) ?: return
        // actionIndex picks one entry of the hero's metadata list. An index past its end returns
        // before anything is tracked.
        val metaData = state.heroMetaData?.get(heroItem.id)?.getOrNull(actionIndex) ?: return
        // Read once, so tracking and navigation use the same competition.
        val competitionId = currentCompetitionId()
        // Match clicks send a null label.
        HeroTracker.trackHeroClick(
            heroItem.id,
            metaData.actionType.toActionLabel(),
            heroItem.title.orEmpty(),
            competitionId,
            if (heroItem is HomeFeedVideoHeroItemModel) "video" else "image",
            if (metaData.actionType == HeroMetaData.ActionType.MATCH) null else metaData.label,
            null,
        )
        // Tracking has already been sent, so an action without an id is tracked but opens nothing.
        val id = metaData.id ?: return
        when (metaData.actionType) {
            // The article opens by id in the current competition.
            HeroMetaData.ActionType.ARTICLE -> cardsOpenersService.articleDetailOpener.open(
                ArticleDetailParams.Builder().apply {
                    articleId = id
                    this.competitionId = competitionId
                }.build()
            )
            // The match opens without a season year, with bottom navigation.
            HeroMetaData.ActionType.MATCH -> cardsOpenersService.matchDetailOpener.openMatchDetail(
                MatchDetailOpenerData(matchId = id, competitionId = competitionId, seasonYear = null, hasBottomNavigation = true)
            )
            // The video opens with the hero's title, four null arguments and the sponsored
            // playlist.
            HeroMetaData.ActionType.VIDEO -> cardsOpenersService.openVideo(
                id, heroItem.title.orEmpty(), competitionId, null, null, null, null, PlaylistType.SPONSORED
            )
            // For web pages the id is the link itself.
            HeroMetaData.ActionType.WEBPAGE -> linkNavigationHandler.navigateToLink(id, TrackingParams(id, null))
            else -> Unit
        }
    }

    /** An article card: tracked, then the article opens (a ticketing article by its tag when the settings give one). */
    fun onArticleClicked(model: HFArticleCardUiModel) {
        // The card is tracked with the article's id, title, subtype and sponsor before the article
        // opens.
        val article = model.articleCardUiModel
        val competitionId = model.relevancyCompetition.competitionId.orEmpty()
        CardClickTracker.trackCardClick(
            EidosCardsTracking.buildArticleCard(null, competitionId, article.id, article.title, article.subType, article.sponsorName)
        )
        cardsOpenersService.articleDetailOpener.open(
            ArticleDetailParams.Builder().apply {
                this.competitionId = competitionId
                // A ticketing article always hides the banner, even when no tag comes from the
                // settings.
                val ticketingTag = if (article.isTicketingArticle) {
                    hideBanner = true
                    remoteSettingsRepository.getContent2(CoreContent.Type.TICKETS, competitionId)?.articleTag
                } else {
                    null
                }
                // A ticketing article with a tickets tag from the remote settings opens by that
                // tag and sets no article id. Any other article opens by its id.
                if (ticketingTag != null) tag = ticketingTag else articleId = article.id
            }.build()
        )
    }

    // The next 25 of the cards kept aside join the feed, the sponsors card staying last.
    fun loadMoreCards(state: HomeFeedUiState) {
        // Paging works on the state that was passed in, not on the one read now. With 25 cards
        // plus a sponsors card shown and 15 held, the result is 25 + 15 + a new sponsors card =
        // 41, and nothing is left held. With nothing held, only the sponsors card is rebuilt.
        val more = mutableCards.take(25)
        mutableCards = mutableCards.drop(25).toMutableList()
        // updateCards publishes this list only while the state is Success, but it always stores it
        // in cards.
        updateCards(state.cards.filterNot { it is SponsorsCardUiModel } + more + cardsUiService.buildSponsorsCard())
    }

    // Same as onScrolledToTop.
    fun setScrollToTop() = resetScrollToTop()

    // The all-matches card keeps the page the user swiped to.
    fun onAllMatchesPageChanged(model: HFAllMatchesCardUiModel, page: Int) {
        val state = (mutableUiState.value as? UIState.Success)?.data ?: return
        // The updated copy takes the new page index, and the rest of the card is unchanged.
        val simple = model.getSimpleCardUiModel()
        val updated = simple.copy(allMatchesUiModel = simple.allMatchesUiModel.copy(pageIndex = page))
        updateCards(
            state.cards.map { card ->
                when {
                    // Cards are matched by reference, so only the exact instance passed in is
                    // replaced; an equal copy is left as it is.
                    card !== model -> card
                    // The wrapping subtype keeps its wrapper and swaps only its inner card. Any
                    // other all-matches card is replaced by the updated simple card itself.
                    model is HFAllMatchesCardUiModel.HFHublotAllMatchesCardUiModel -> model.copy(allMatchesCardUiModel = updated)
                    else -> updated
                }
            }
        )
    }

    fun onAllMatchesMatchClicked(match: MatchUnitUiModel) {
        // Opens the match first, then tracks it with its own competition; the match id is passed
        // twice.
        cardsOpenersService.openMatchDetail(match)
        CardClickTracker.trackCardClick(
            HomeFeedCardsTracking.createAllMatchesCard(match.generalInfo.matchCompetitionId, null, match.matchId, match.matchId)
        )
    }

    /**
     * A stats card of the top performers carousel (its competition, stats type, title, category key,
     * phase and season): tracked by its category, then the stats hub detail of that category opens,
     * with the category's order and sorting as the card's model holds them.
     */
    fun onTopPerformersCardClicked(
        model: TopPerformersCardUiModel,
        competitionId: String,
        type: String,
        title: String,
        categoryKey: String,
        phase: String,
        season: String,
    ) {
        // valueOf needs the exact constant name, and the same holds for the phase below.
        val statsType = Stats.Type.valueOf(type)
        // Looks for the StatsCardData item with both this stats type and this category key. If
        // none matches, a category holding only the key is used, with that class's defaults for
        // order and sorting.
        val category = model.statsHubCardModel.statsCarouselItemData.items.filterIsInstance<StatsCardData>()
            .firstOrNull { it.type == statsType && it.category.statsKey == categoryKey }?.category
            ?: RSStatsHubConfig.Category(categoryKey)
        // Tracked under the category's stats key before the detail opens.
        CardClickTracker.trackCardClick(HomeFeedCardsTracking.createStatsCard(competitionId, statsType, category.statsKey, null))
        cardsOpenersService.statsHubDetailOpener.openStatsHubDetail(
            CompetitionPhaseModel.valueOf(phase),
            category.order,
            statsType,
            category.statsKey,
            competitionId,
            season,
            title,
            category.applySorting,
        )
    }

    // The audio show card starts the show's stream in the app's audio player.
    fun onAudioShowClicked(model: AudioShowCardUiModel, audioShowViewModel: AudioShowViewModel) {
        // Starts the stream from the card's URL.
        audioShowViewModel.startStream(model.audioShowData.streamUrl)
    }

    fun onWebViewCardClicked(model: WebViewCardUiModel, link: String) {
        // The tracking parameters carry the link and no label, unlike the promo card, which passes
        // its title.
        linkNavigationHandler.navigateToLink(link, TrackingParams(link, null))
    }

    fun onPromoCardClicked(model: PromoCardUiModel, title: String, entity: String?, link: String?) {
        // The entity goes into the tracking's fourth item category, and it may be null.
        CardClickTracker.trackCardClick(
            CardTrackingModel.Builder(title, "promo card", model.relevancyCompetition.competitionId.orEmpty())
                .apply { itemCategory4 = entity }
                .build()
        )
        // A promo card without a link is only tracked.
        if (link != null) {
            linkNavigationHandler.navigateToLink(link, TrackingParams(link, title))
        }
    }

    fun onTicketingCardClicked(model: TicketingCardUiModel) {
        // The card's competition id, or an empty string, selects the ticketing screen.
        cardsOpenersService.ticketingOpener.openTicketing(model.relevancyCompetition.competitionId.orEmpty())
    }

    fun onTopPerformersViewAllClicked(model: TopPerformersCardUiModel, type: Stats.Type, competitionId: String) {
        // Tracked as "all stats access". TEAMS opens the teams tab and every other type the
        // players tab, in the card's phase.
        CardClickTracker.trackCardClick(HomeFeedCardsTracking.createStatsCard(competitionId, type, "all stats access", null))
        cardsOpenersService.statsHubOpener.openTab(
            competitionID = competitionId,
            tabType = if (type == Stats.Type.TEAMS) StatsHubTabType.TEAMS else StatsHubTabType.PLAYERS,
            phaseModel = model.statsHubCardModel.phase,
        )
    }

    fun onDrawCardClicked(model: DrawCardUiModel, data: DrawCardData, label: CompetitionLabelUiModel?) {
        // Opens by the card's draw id, through the opener's openArticle.
        cardsOpenersService.drawDetailOpener.openArticle(model.drawId)
    }

    fun onLoginClicked(type: LoginType) {
        // The sign-up card is tracked under the current competition, then the login page opens
        // with the app-settings campaign.
        CardClickTracker.trackCardClick(cardsTracking.createSignUpCard(currentCompetitionId()))
        homeFeedConfig.openLoginPage(type, RegCampaignConstants.APP_SETTINGS)
    }

    fun onCompetitionWinnerClicked(model: CompetitionWinnerUiModel, teamId: String, competitionId: String?) {
        // Tracked under the card's competition. The team opens in the given competition, or in the
        // card's when none is given.
        CardClickTracker.trackCardClick(
            CardTrackingModel.Builder("Winner card", "winner card", model.competitionId).build()
        )
        cardsOpenersService.teamDetailOpener.openTeamDetail(teamId, competitionId ?: model.competitionId)
    }

    fun onSponsoredVideoClicked(model: SponsoredVideoCardUiModel) {
        // A sponsored video passes no height or width, gives its sponsor name as the sponsor code,
        // is never locked and keeps its own playlist type.
        onVideoCardClicked(
            null,
            null,
            model.id,
            model.title,
            model.relevancyCompetition.competitionId.orEmpty(),
            model.sponsorName,
            false,
            model.subType,
            model.playlistType,
        )
    }

    fun onVideoStreamClicked(context: Context, model: VideoStreamCardUiModel) {
        // The click is always tracked under the same fixed name, but the player opens only when
        // the stream URL is not empty.
        CardClickTracker.trackCardClick(
            CardTrackingModel.Builder(
                name = "Opening ceremony",
                category = "sponsored card",
                competitionId = model.relevancyCompetition.competitionId.orEmpty(),
            ).build()
        )
        if (model.streamUrl.isNotEmpty()) {
            // The title is resolved with the given context before it goes to the player.
            cardsOpenersService.videosOpener.playVideo(
                VideoParams(
                    width = model.width,
                    height = model.height,
                    videoTitle = model.title.resolve(context),
                    videoId = model.id,
                    streamUrl = model.streamUrl,
                )
            )
        }
    }

    fun onStorytellerCategoryClicked(model: HFStorytellerStorieUiModel) {
        // Opens the moments hub for the card's competition, or an empty id when it has none.
        momentsHubOpener.get().openMomentsHub(model.relevancyCompetition.competitionId.orEmpty())
    }

    fun onStandingsSeeAllClicked(model: HFCarouselStandingsModel) {
        // Opens the default standings, whatever the card.
        cardsOpenersService.standingsOpener.openDefaultStandings()
    }

    /** A group's call to action opens that group's standings; without a group, the default standings. */
    fun onStandingsCtaClicked(model: HFCarouselStandingsModel, group: GroupStandingUIModel?) {
        // Without a group this does the same as the see-all action.
        if (group == null) {
            onStandingsSeeAllClicked(model)
            return
        }
        cardsOpenersService.standingsOpener.openStandings(
            group.groupId,
            group.groupInternationalName,
            group.groupCompetitionId,
            group.competitionPhase
        )
    }

    /**
     * Opens the clicked team, in the competition of the standings row that holds it (the card's
     * competition when no row of the carousel holds it). A null team opens nothing.
     */
    fun onStandingsTeamClicked(model: HFCarouselStandingsModel, teamId: String?) {
        // A row is found by searching every group's standings rows in order, and the search stops
        // at the first row for this team. For a team shown in group C only, that row's competition
        // wins over the card's.
        teamId ?: return
        val row = model.carouselData.data.asSequence()
            .flatMap { it.standings.asSequence() }
            .filterIsInstance<StandingsTeamRowDataModel>()
            .firstOrNull { it.teamId == teamId }
        cardsOpenersService.teamDetailOpener.openTeamDetail(
            teamId = teamId,
            competitionId = row?.competitionId ?: model.relevancyCompetition.competitionId.orEmpty()
        )
    }

    /** A swipe to another group of the standings carousel is tracked as "Swipe - <group>". */
    fun onStandingsCarouselSwiped(groupName: String?) {
        // A null group name is interpolated as the text "null".
        val label = "Swipe - $groupName"
        GlobalTrackerHelper.Swipe.track(
            SwipeTrackingDefinition(
                eventName = "swipe_carousel",
                action = label,
                label = label,
                extraMetadata = mapOf("interaction" to label),
            )
        )
    }

    /**
     * A video card opens the video in the feed's player; a card with a sponsor plays in the
     * sponsored playlist. The player takes the asset's height and width.
     */
    fun onVideoClicked(model: HFVideoCardUiModel, video: VideoCardUiModel, isLocked: Boolean) {
        // The asset's height and width are passed in the two position slots. isLocked goes into
        // isSelriTia.
        onVideoCardClicked(
            video.videoAsset.height,
            video.videoAsset.width,
            video.id,
            video.videoTitleModel.title,
            model.relevancyCompetition.competitionId.orEmpty(),
            video.sponsorName,
            isLocked,
            video.subType,
            if (video.sponsorName != null) PlaylistType.SPONSORED else PlaylistType.NON_SPONSORED
        )
    }

    fun onPerformanceZoneClick(
        competitionId: String,
        type: BarometerEvolutionCardUiModel.PerformanceZoneType,
        label: String?
    ) {
        // Tracked with the label first, then each of the two zone types opens its own screen.
        CardClickTracker.trackCardClick(cardsTracking.createPerformanceZoneCard(competitionId, label))
        when (type) {
            BarometerEvolutionCardUiModel.PerformanceZoneType.PEFORMANCE_ZONE -> cardsOpenersService.playerRankingOpener.open()
            BarometerEvolutionCardUiModel.PerformanceZoneType.IN_THE_ZONE -> cardsOpenersService.inTheZoneOpener.openInTheZone()
        }
    }

    fun onCoefficientsTabSwitched(tab: CoefficientsTab) {
        // Only tracked as "switch view"; nothing opens.
        CardClickTracker.trackCardClick(HomeFeedCardsTracking.createRankingsCard(currentCompetitionId(), null, "switch view"))
    }

    fun onCoefficientsCardClicked(tab: CoefficientsTab, type: CoefficientsSelectionType, index: Int) {
        // The card click and the call-to-action below track the same "open full table" and open
        // the same tab and index. The selection type is not passed on.
        CardClickTracker.trackCardClick(HomeFeedCardsTracking.createRankingsCard(currentCompetitionId(), null, "open full table"))
        cardsOpenersService.coefficientsOpener.openCoefficients(tab, index)
    }

    fun onCoefficientsCtaClicked(tab: CoefficientsTab, index: Int) {
        CardClickTracker.trackCardClick(HomeFeedCardsTracking.createRankingsCard(currentCompetitionId(), null, "open full table"))
        cardsOpenersService.coefficientsOpener.openCoefficients(tab, index)
    }

    // The shared video entry point for video cards and sponsored videos. Positional callers must
    // put height before width.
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
        // The player takes the card's sponsor (mediaUrl) and tracking label; the two positions
        // are the video's height and width.
        cardsOpenersService.openVideo(
            id = id,
            title = title,
            competitionId = competitionId,
            sponsorCode = mediaUrl,
            trackingSource = trackerLabel,
            height = position,
            width = endPosition,
            playlistType = playlistType
        )
    }
}
