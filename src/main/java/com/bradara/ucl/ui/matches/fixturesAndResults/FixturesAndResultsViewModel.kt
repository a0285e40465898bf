/*
 * Drives a fixtures-and-results screen for one competition. It builds a
 * FixturesAndResultScreenDataContainer from the saved competition id, feeds match and draw polling
 * updates into it, and mirrors its paging state into data for the UI. User actions either ask the
 * container to load or focus items, or open detail screens and links. onRetry, called from init,
 * replaces the container and restarts the paging mirror. The polling collectors start only once
 * and read whichever container is current, and failures go to one handler that clears loading
 * states.
 */
package com.bradara.ucl.ui.matches.fixturesAndResults

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.toMatchDetailOpenerData
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.android.core.ui.matches.data.FixturesAndResultScreenDataContainer
import com.bradara.android.core.ui.matches.data.loadDataForPageHeader
import com.bradara.android.core.ui.matches.data.onDrawDetailUpdated
import com.bradara.android.core.ui.matches.data.onMatchWrapperUpdated
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.ext.toStatusEnum
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.match.presentation.bracket.service.BracketService
import com.bradara.feature.match.presentation.matches.IFixturesAndResultsViewModel
import com.bradara.feature.match.ui.data.LoadingState
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class FixturesAndResultsViewModel
@Inject
constructor(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val itemRepository: ItemRepository,
    private val themeProvider: ThemeProvider,
    private val coroutineScope: CoroutineScope,
    private val settingsHelper: SettingsHelperV2,
    private val rsRepository: RSRepository,
    private val sponsorsService: SponsorsService,
    private val drawPollingService: DrawPollingService,
    private val matchPollingService: MatchPollingService,
    private val matchDetailOpener: MatchDetailOpener,
    private val drawDetailOpener: DrawDetailOpener,
    private val bracketService: BracketService,
    private val competitionRepository: CompetitionRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val linkNavigationHandler: LinkNavigationHandler,
    private val homeFeedCardsTracking: HomeFeedCardsTracking,
    private val eidosRepository: EidosRepository
) : AndroidViewModel(application), IFixturesAndResultsViewModel {

    // Set only by onRetry, which runs from init, so it is assigned before any other method reads
    // it. Each retry swaps in a new container, and the polling collectors pick it up on their next
    // update because they read this property every time.
    lateinit var matchesScreenDataSource: FixturesAndResultScreenDataContainer
    // Taken once at construction and passed to every container, so a retry keeps the same
    // reference date.
    val createdDate = Date()

    // Declared before init so that onRetry's assignments are not reset by these initialisers.
    private var matchUpdatesJob: Job? = null
    private var drawUpdatesJob: Job? = null
    private var pagingStateJob: Job? = null

    // Logs the failure and resets the data source's loading states; the error is only shown when nothing is loaded yet
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(IO) {
            CrashlyticsTracker.log(throwable.stackTraceToString())
            // Checked before emitting. With 20 items already shown, the error stays null and the
            // list remains; with 0 items, the throwable is stored so the screen can show it.
            val isEmpty = matchesScreenDataSource.pagingState.value.items.isEmpty()
            matchesScreenDataSource.pagingState.emit(
                matchesScreenDataSource.pagingState.value.copy(
                    initialLoadingState = LoadingState.IDLE,
                    prependLoadingState = LoadingState.IDLE,
                    appendLoadingState = LoadingState.IDLE,
                    error =
                    if (isEmpty) {
                        throwable
                    } else {
                        null
                    }
                )
            )
        }
    }
    // UI-facing state. It mirrors the current container's pagingState through pagingStateJob, and
    // onTabScrolled also writes the scroll index into it directly.
    override val data: MutableStateFlow<MatchesPagingState> = MutableStateFlow(MatchesPagingState())

    init {
        // Runs after the job fields, exceptionHandler and data are initialised, so the first call
        // can use all of them.
        onRetry()
    }

    override fun onItemSelected(item: Item) {
        // Hands the item to the container's appendPage on the IO dispatcher; the result reaches
        // the UI only through pagingState.
        viewModelScope.launch(IO) { matchesScreenDataSource.appendPage(item) }
    }

    override fun isExpanded(competitionId: String): Boolean {
        // Reads the remote setting through settingsHelper's own rsRepository, not the injected
        // one, for the given competition.
        return settingsHelper.rsRepository.shouldDisplayRoundsName(competitionId)
    }

    override fun onDrawSelected(
        drawId: String,
        eventStatus: DrawUIState,
        competitionId: String
    ) {
        // Records the card click, with the draw's UI state converted to the tracking status enum,
        // before the draw is opened.
        CardClickTracker.trackCardClick(
            HomeFeedCardsTracking.createDrawCard(
                competitionId,
                drawId,
                eventStatus.toStatusEnum(),
                null
            )
        )
        drawDetailOpener.openArticle(drawId)
    }

    override fun onSectionToggled(key: String) {
        // The section key serves both as the link to open and as the tracking identifier.
        linkNavigationHandler.navigateToLink(key, TrackingParams(key, null))
    }

    override fun onItemLongPressed(item: Item) {
        // Runs synchronously on the caller's thread, unlike the paging calls.
        matchesScreenDataSource.onItemFocused(item)
    }

    override fun onItemShared(item: Item) {
        // Same pattern as onItemSelected, but through the container's prependPage.
        viewModelScope.launch(IO) { matchesScreenDataSource.prependPage(item) }
    }

    override fun onSuspendedTeamSelected(suspendedTeamInfo: SuspendedTeamInfo, linkDescription: String) {
        val link = suspendedTeamInfo.link

        // A suspended team without a link is ignored, so nothing is opened or tracked.
        if (link != null) {
            linkNavigationHandler.navigateToLink(link, TrackingParams(link, linkDescription))
        }
    }

    override fun onRefresh() {
        // Only clears the container's focused item; no data is reloaded here.
        matchesScreenDataSource.nullifyItemToFocus()
    }

    override fun onDateHeaderChanged(item: Header.DateHeader) {
        // Delegates to the container's loadDataForPageHeader extension in the background.
        viewModelScope.launch(IO) { matchesScreenDataSource.loadDataForPageHeader(item) }
    }

    override fun onRetry() {
        ScreenDataHelper.setLoading(false)

        // May be null when nothing was saved under the key; the container receives it as is.
        val competitionId = savedStateHandle.get<String?>(UCL_FIXTURES_AND_RESULTS_COMPETITION_ID_KEY)

        // A fresh container is built on every call, so its paging state starts over. The old
        // container's pagingState stops being mirrored once pagingStateJob is replaced below.
        matchesScreenDataSource =
            FixturesAndResultScreenDataContainer(
                competitionId,
                itemRepository,
                createdDate,
                viewModelScope,
                exceptionHandler,
                drawPollingService,
                rsRepository,
                themeProvider,
                sponsorsService,
                bracketService,
                competitionRepository,
                competitionSwitcher,
                competitionStructureRepository,
                eidosRepository
            )

        // Started only when no active job exists, meaning the first call or after the job ended.
        // collectLatest drops unfinished handling of an update once a newer one arrives, and
        // failures go to exceptionHandler.
        if (matchUpdatesJob?.isActive != true) matchUpdatesJob = viewModelScope.launch(IO + exceptionHandler) {
            matchPollingService
                .matchUpdates
                .asSharedFlow()
                .let { matchUpdatesFlow ->
                    matchUpdatesFlow.collectLatest {
                        matchesScreenDataSource.onMatchWrapperUpdated(it)
                    }
                }
        }
        // Runs in the injected scope rather than viewModelScope, so it is not tied to the
        // ViewModel's lifetime. The channel is keyed by this ViewModel's toString(), the same key
        // onCleared passes to closeChannels, and the loop ends when that channel is closed.
        if (drawUpdatesJob?.isActive != true) drawUpdatesJob = coroutineScope.launch(IO) {
            drawPollingService.openChannel(toString(), false).consumeAsFlow().let { drawUpdatesFlow ->
                drawUpdatesFlow.collect { drawDetailsWrapper ->
                    viewModelScope.launch(IO) {
                        matchesScreenDataSource.onDrawDetailUpdated(drawDetailsWrapper)
                    }
                }
            }
        }
        // The previous job collects the old container's flow, which was captured when it started,
        // so it must be replaced by one on the new container.
        pagingStateJob?.cancel()
        pagingStateJob = viewModelScope.launch(IO) {
            // Each emission replaces the whole value of data, including any index set by
            // onTabScrolled.
            matchesScreenDataSource.pagingState.collectLatest { data.emit(it) }
        }
    }

    override fun onCleared() {
        // Closes the draw channel opened in onRetry under the same key; the job in the injected
        // scope is not cancelled anywhere else.
        drawPollingService.closeChannels(toString())
        super.onCleared()
    }

    override fun onTeamSelected(matchdayId: String) {
        // Only writes to standard output; no navigation or tracking happens.
        println("Matchday CTA clicked for MatchDayID = $matchdayId")
    }

    override fun onTabScrolled(firstVisibleItemIndex: Int) {
        // Copies the current state and changes only the scroll index.
        viewModelScope.launch(IO) { data.emit(data.value.copy(firstVisibleItemIndex = firstVisibleItemIndex)) }
    }

    override fun onMatchSelected(matchItem: MatchItem) {
        // Converts the item to the opener's data and opens the match detail directly, without
        // tracking.
        matchDetailOpener.openMatchDetail(matchItem.toMatchDetailOpenerData())
    }

    companion object {
        /**
         * Key under which onRetry looks up the competition id in the SavedStateHandle.
         */
        const val UCL_FIXTURES_AND_RESULTS_COMPETITION_ID_KEY = "competitionId"
    }
}
