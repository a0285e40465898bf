/*
 * Packs the arguments of one of several screen calls into ten untyped slots, so a single object
 * can carry any of them. Each companion factory fixes a routeKind from 0 to 7 and stores its
 * parameters in a slot order that may differ from its parameter list. Content switches on
 * routeKind, casts the slots back and calls the matching screen, and invoke does the same for the
 * predictions kind with two extra ints. A factory's slot order and the reads for its kind must
 * change together, since only the casts tie them. Kinds 0 and 3 build layout of their own; the
 * rest delegate to one screen.
 */
package com.bradara.feature.draw

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import com.bradara.feature.eventcompanion.EventCompanionScreen
import com.bradara.feature.eventcompanion.IEventCompanionScreenViewModel
import com.bradara.feature.ticketing.TicketingListContent
import com.bradara.feature.ticketing.TicketingPageContent
import com.bradara.feature.ticketing.TicketingPageScreen
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.feature.topscorer.TopScorerScreen
import com.bradara.calmetra.bracket.core.showSplashNavHost
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.screens.predictMatch
import com.bradara.calmetra.predictor.core.util.TrackingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// Holds the arguments of one of several screen calls; routeKind tells which call and how the slots are read.
class DrawRouteContent private constructor(
    private val routeKind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val extra4: Any?,
    private val extra5: Any?,
    private val extra6: Any?,
    private val extra7: Any?,
    private val extra8: Any?,
    private val extra9: Any?
) {
    /**
     * Kinds 0 to 5 have their own branches; any other value, such as 7 from topScorer, reaches the
     * final TopScorerScreen branch. Casts to a class fail at once with ClassCastException, but
     * casts to a function type or generic type are unchecked at run time, so a slot holding the
     * wrong lambda shape fails only when it is called.
     */
    @Composable
    fun Content() {
        when (routeKind) {
            // Slots are read as detail stored them: secondary holds the factory's topBar, used
            // here as content, and tertiary its environment, used as header.
            0 -> {
                val state = primary as DrawDetailViewState
                val content = secondary as @Composable (Boolean) -> Unit
                val header = tertiary as @Composable () -> Unit
                val callback = extra4 as (Any?) -> Unit
                val tabs = extra5 as List<DrawDetailsSubscreen>
                val viewModel = extra6 as IDrawDetailViewModel
                val drawModel = extra7 as DrawAPIModel
                val launcher = extra8 as ActivityResultLauncher<Any?>
                val flow = extra9 as StateFlow<Any?>

                // If the detail section cannot be shown, only content is composed, with true, and
                // neither tabs nor subscreen appear.
                if (!state.ableToDisplayDrawDetailSection) {
                    content(true)
                } else {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The row gets only each subscreen's titleResId and highlights
                        // state.selectedTab.
                        TabRow(
                            selectedIndex = state.selectedTab,
                            tabs = tabs.map { item -> item.titleResId },
                            onSelect = remember(viewModel) {
                                // Remembered per viewModel so recompositions reuse one adapter;
                                // behavior 1 turns each selected index into viewModel.selectTab.
                                DrawActionAdapter(viewModel, 1)
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Shows the subscreen at the selected index; selectedTab must lie within
                        // tabs, e.g. 0 to 2 for three tabs, or the lookup throws
                        // IndexOutOfBoundsException.
                        SubscreenContent(
                            drawModel,
                            header,
                            content,
                            tabs[state.selectedTab],
                            launcher,
                            flow,
                            callback
                        )
                    }
                }
            }
            // Arguments come out in eventCompanion's own parameter order: tertiary and the extras
            // undo the reshuffle made when storing, and secondary, the top bar, goes last.
            1 -> EventCompanionScreen(
                primary as IEventCompanionScreenViewModel,
                tertiary as CoreUiResources,
                extra5 as () -> Unit,
                extra6 as () -> Unit,
                extra4 as (Any?) -> Unit,
                extra7 as (Any?, Any?) -> Unit,
                extra8 as (Any?) -> Unit,
                extra9 as () -> Unit,
                secondary as @Composable () -> Unit
            )
            // extra4 and tertiary are read in swapped order, so the screen receives onBack before
            // onAction as ticketingPage listed them.
            2 -> TicketingPageScreen(
                primary as TicketingViewModel,
                secondary as String,
                extra4 as (Any?) -> Unit,
                tertiary as (Any?) -> Unit,
                extra5 as (Any?, Any?) -> Unit,
                extra6 as (Any?) -> Unit,
                extra7 as () -> Unit,
                extra8 as CoreUiResources,
                extra9 as TrackingConfig
            )
            // tertiary holds onBack and extra4 onAction, the reverse of their order in
            // ticketingList's parameters.
            3 -> {
                val state = primary as TicketingScreenUIModel
                val coreUiResources = secondary as CoreUiResources
                val onBack = tertiary as (Any?, Any?) -> Unit
                val onAction = extra4 as (Any?) -> Unit
                val onRetry = extra5 as (Any?) -> Unit
                val viewModel = extra6 as TicketingViewModel
                val context = extra7 as Context
                val trackingTitle = extra8 as String
                val trackingConfig = extra9 as TrackingConfig
                // Keyed on all nine inputs, so the list-building value is rebuilt only when one of
                // them changes rather than on every recomposition.
                val listContent = remember(state, coreUiResources, onAction, onBack, onRetry, viewModel, context, trackingTitle, trackingConfig) {
                    TicketingListContent(state, coreUiResources, onAction, onBack, onRetry, viewModel, context, trackingTitle, trackingConfig)
                }
                // That value serves as LazyColumn's item-building content, filling the whole
                // screen.
                LazyColumn(modifier = Modifier.fillMaxSize(), content = listContent)
            }
            // ticketingContent stores its parameters in slot order, so they pass straight through.
            4 -> TicketingPageContent(
                primary as TicketingScreenUIModel,
                secondary as TicketingViewModel,
                tertiary as () -> Unit,
                extra4 as (Any?) -> Unit,
                extra5 as (Any?) -> Unit,
                extra6 as (Any?, Any?) -> Unit,
                extra7 as CoreUiResources,
                extra8 as String,
                extra9 as TrackingConfig
            )
            // Slots are passed in stored order, so stringResolver reaches the call before the
            // three click callbacks, not after them as navigation lists it.
            5 -> showSplashNavHost(
                primary as NavHostController,
                secondary as MainViewModel,
                tertiary as TutorialViewModel,
                extra4 as (Any?) -> Unit,
                extra5 as () -> Unit,
                extra6 as () -> Unit,
                extra7 as () -> Unit,
                extra8 as (Any?) -> Unit,
                extra9 as (Any?) -> Unit
            )
            else -> TopScorerScreen(
                primary as UIState,
                tertiary as String,
                extra5 as CoreUiResources,
                extra6 as () -> Unit,
                extra4 as (Any?) -> Unit,
                extra7 as () -> Unit,
                extra8 as (Any?, Any?) -> Unit,
                secondary as @Composable () -> Unit,
                extra9 as Environment
            )
        }
    }

    // The friends-predictions kind is called with two ints instead of being composed.
    operator fun invoke(first: Int, second: Int) = predictMatch(
        primary as MatchWithData,
        secondary as API,
        tertiary as DB,
        extra5 as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel,
        extra6 as String,
        extra7 as CoroutineScope,
        extra8 as TrackingData,
        extra9 as State<Boolean>,
        extra4 as MutableIntState,
        first,
        second
    )

    /**
     * The constructor is private, so these factories are the only way to build an instance; the
     * first number each passes picks the branch used later.
     */
    companion object {
        fun detail(
            primaryState: DrawDetailViewState,
            topBar: @Composable (Boolean) -> Unit,
            tabs: List<DrawDetailsSubscreen>,
            viewModel: IDrawDetailViewModel,
            drawModel: DrawAPIModel,
            environment: @Composable () -> Unit,
            launcher: ActivityResultLauncher<Any?>,
            flow: StateFlow<Any?>,
            onAction: (Any?) -> Unit
        ): DrawRouteContent {
            // topBar goes to secondary and environment to tertiary, then onAction, tabs,
            // viewModel, drawModel, launcher and flow fill extra4 to extra9, matching the casts in
            // branch 0.
            return DrawRouteContent(0, primaryState, topBar, environment, onAction, tabs, viewModel, drawModel, launcher, flow)
        }

        fun eventCompanion(
            viewModel: IEventCompanionScreenViewModel,
            coreUiResources: CoreUiResources,
            onBack: () -> Unit,
            onSelect: () -> Unit,
            onAction: (Any?) -> Unit,
            onRetry: (Any?, Any?) -> Unit,
            onEvent: (Any?) -> Unit,
            environment: () -> Unit,
            topBar: @Composable () -> Unit
        ): DrawRouteContent {
            // onAction moves up to extra4 ahead of onBack and onSelect, and topBar to secondary;
            // branch 1 restores the parameter order.
            return DrawRouteContent(1, viewModel, topBar, coreUiResources, onAction, onBack, onSelect, onRetry, onEvent, environment)
        }

        fun ticketingPage(
            viewModel: TicketingViewModel,
            url: String,
            onBack: (Any?) -> Unit,
            onAction: (Any?) -> Unit,
            onRetry: (Any?, Any?) -> Unit,
            onEvent: (Any?) -> Unit,
            onSelect: () -> Unit,
            coreUiResources: CoreUiResources,
            trackingConfig: TrackingConfig
        ): DrawRouteContent {
            // onAction is stored in tertiary and onBack in extra4, the reverse of the parameter
            // list.
            return DrawRouteContent(2, viewModel, url, onAction, onBack, onRetry, onEvent, onSelect, coreUiResources, trackingConfig)
        }

        fun ticketingList(
            state: TicketingScreenUIModel,
            coreUiResources: CoreUiResources,
            onAction: (Any?) -> Unit,
            onBack: (Any?, Any?) -> Unit,
            onRetry: (Any?) -> Unit,
            viewModel: TicketingViewModel,
            context: Context,
            trackingTitle: String,
            trackingConfig: TrackingConfig
        ): DrawRouteContent {
            // onBack and onAction trade places against the parameter list, landing in tertiary and
            // extra4.
            return DrawRouteContent(3, state, coreUiResources, onBack, onAction, onRetry, viewModel, context, trackingTitle, trackingConfig)
        }

        fun ticketingContent(
            pageData: TicketingScreenUIModel,
            viewModel: TicketingViewModel,
            onRefresh: () -> Unit,
            onAction: (Any?) -> Unit,
            onBack: (Any?) -> Unit,
            onEvent: (Any?, Any?) -> Unit,
            coreUiResources: CoreUiResources,
            trackingTitle: String,
            trackingConfig: TrackingConfig
        ): DrawRouteContent {
            // Slots follow the parameter list one to one.
            return DrawRouteContent(4, pageData, viewModel, onRefresh, onAction, onBack, onEvent, coreUiResources, trackingTitle, trackingConfig)
        }

        fun navigation(
            navController: NavHostController,
            mainVM: MainViewModel,
            tutorialVM: TutorialViewModel,
            onAuthenticationClicked: () -> Unit,
            onAccountClicked: () -> Unit,
            onLogout: () -> Unit,
            stringResolver: (Any?) -> Unit,
            onShowTutorial: (Any?) -> Unit,
            onShowTutorialDebug: (Any?) -> Unit
        ): DrawRouteContent {
            // stringResolver moves up to extra4, ahead of the three click callbacks, and the two
            // tutorial callbacks end up last.
            return DrawRouteContent(5, navController, mainVM, tutorialVM, stringResolver, onAuthenticationClicked, onAccountClicked, onLogout, onShowTutorial, onShowTutorialDebug)
        }

        fun friendsPredictions(
            match: MatchWithData,
            api: API,
            db: DB,
            mainVM: com.bradara.calmetra.predictor.core.viewmodel.MainViewModel,
            trackingPage: String,
            coroutineScope: CoroutineScope,
            trackData: TrackingData,
            showOnlyFriendsDropdown: State<Boolean>,
            showOnlyFriendsInPredictions: MutableIntState
        ): DrawRouteContent {
            // showOnlyFriendsInPredictions is stored in extra4, ahead of mainVM; invoke passes it
            // after showOnlyFriendsDropdown, just before the two ints.
            return DrawRouteContent(6, match, api, db, showOnlyFriendsInPredictions, mainVM, trackingPage, coroutineScope, trackData, showOnlyFriendsDropdown)
        }

        fun topScorer(
            state: UIState,
            trackingTitle: String,
            coreUiResources: CoreUiResources,
            onSelect: () -> Unit,
            onAction: (Any?) -> Unit,
            onRetry: () -> Unit,
            onBack: (Any?, Any?) -> Unit,
            topBar: @Composable () -> Unit,
            environment: Environment
        ): DrawRouteContent {
            // topBar goes to secondary and trackingTitle to tertiary; kind 7 has no branch of its
            // own and is served by Content's final branch.
            return DrawRouteContent(7, state, topBar, trackingTitle, onAction, coreUiResources, onSelect, onRetry, onBack, environment)
        }
    }
}
