/*
 * One function object stands in for four unrelated bodies. Each constructor fixes kind and spreads
 * its arguments over the same nine generic slots, and invoke casts those slots back to that
 * constructor's types before running the body for that kind. The receiver passed to invoke must
 * match the kind: a NavGraphBuilder for kind 0 and a LazyListScope for kinds 2 and 3, while kind 1
 * ignores it. Kind 0 registers five destinations, kinds 2 and 3 add items to a lazy list, and kind
 * 1 hooks a status callback onto the video player and returns an object built from that player and
 * callback.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument

import com.google.accompanist.navigation.animation.composable
import app.ui.content.ContentLambda
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.ads.components.AdsComponentCallback
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.ui.HomeFeedRouteAdapter
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.pollgames.components.`PollsWidgetComponentKt$TopPart$1$1$1$statusCallBack$1`
import com.bradara.feature.pollgames.components.`PollsWidgetComponentKt$TopPart$lambda$1$0$0$$inlined$onDispose$1`
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.topscorer.`TopScorerScreenKt$ListOfTopScorers$lambda$0$0$$inlined$itemsIndexed$default$2`
import com.bradara.feature.topscorer.`TopScorerScreenKt$ListOfTopScorers$lambda$0$0$$inlined$itemsIndexed$default$3`
import com.bradara.calmetra.predictor.core.screens.buildLeaderboardList
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.viewmodel.LeaderboardViewModel

/**
 * Shared lambda holder; [kind] selects which body runs on [invoke]:
 * 0 builds the hospitality nav graph, 1 registers the poll video status callback,
 * 2 fills the leaderboard list and 3 fills the top scorer list.
 */
class HospitalityRootLambda : (Any?) -> Any? {
    /**
     * Set once by a constructor to 0, 1, 2 or 3 and never changed; invoke sends any value other
     * than 0, 1 or 2 to the top scorer branch.
     */
    val kind: Int
    /**
     * The meaning of this and the following slots depends on kind; for example, target holds the
     * nav controller, player manager, leaderboard view model or player list for kinds 0 to 3.
     */
    val target: Any?
    val model: Any?
    val callback: () -> Unit
    /**
     * Typed as the general Function so that one slot can hold a no-argument lambda for kinds 0 and
     * 1 and a two-argument lambda for kinds 2 and 3.
     */
    val handler: Function<*>
    val extra: Any?
    val selection: Any?
    val payload: Any?
    val listener: Any?

    constructor(
        progress: MutableFloatState,
        index: MutableIntState,
        state: MutableState<*>,
        playerManager: VideoPlayerManager,
        pollCard: PollCardModel,
        callback: () -> Unit,
        onPlaying: () -> Unit,
        onEnded: () -> Unit,
    ) {
        // Kind 1 keeps all eight arguments, and invoke passes them unchanged to the status
        // callback.
        kind = 1
        target = playerManager
        model = pollCard
        this.callback = callback
        handler = onPlaying
        extra = onEnded
        selection = index
        payload = state
        listener = progress
    }

    /**
     * Each branch makes unchecked casts that match the constructor that set kind; because every
     * constructor fills all nine slots together, only a receiver of the wrong type can make a cast
     * fail.
     */
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val navController = target as NavHostController
                val viewModel = model as HospitalityRegistrationViewModel
                val route = selection as String
                val onBack = handler as () -> Unit
                val onSuccess = extra as () -> Unit
                val onAction = listener as Function1<*, *>
                val onCancel = payload as () -> Unit
                val builder = receiver as NavGraphBuilder
                // Both argument names match the placeholders in the PassType route pattern below,
                // so renaming one means renaming the other.
                val arguments = listOf(
                    navArgument("fromHome", AdsComponentCallback(22)),
                    navArgument("accessCode", AdsComponentCallback(23)),
                )
                val passType = HomeFeedRouteAdapter(navController, viewModel, route, callback, onBack, 1)
                builder.composable("PassType?fromHome={fromHome},accessCode={accessCode}", arguments) { entry ->
                    passType(this, entry)
                }
                val teamSelection = TeamSelectionDestination(navController, viewModel, onSuccess)
                builder.composable("TeamSelection") { entry -> teamSelection(this, entry) }
                val push = ContentLambda(6, navController, viewModel)
                builder.composable("Push") { entry -> push(this, entry) }
                // Uses the same adapter type as PassType, but with the Home callbacks and a
                // different trailing int.
                val home = HomeFeedRouteAdapter(navController, viewModel, callback, onAction, onCancel, 2)
                builder.composable("Home") { entry -> home(this, entry) }
                // Loading uses fixed shared content and captures none of the stored slots.
                builder.composable("Loading", content = `ComposableSingletons$HospitalityComposeScreenKt`.a)
                Unit
            }
            1 -> {
                val playerManager = target as VideoPlayerManager
                val pollCard = model as PollCardModel
                val onPlaying = handler as () -> Unit
                val onEnded = extra as () -> Unit
                val index = selection as MutableIntState
                val state = payload as MutableState<*>
                val progress = listener as MutableFloatState
                val statusCallBack = `PollsWidgetComponentKt$TopPart$1$1$1$statusCallBack$1`(
                    progress, index, state, playerManager, pollCard, callback, onPlaying, onEnded
                )
                // Registration happens on every run of this branch, and the returned object holds
                // the same player manager and callback instance that was registered here.
                playerManager.addStatusCallback(statusCallBack)
                `PollsWidgetComponentKt$TopPart$lambda$1$0$0$$inlined$onDispose$1`(playerManager, statusCallBack)
            }
            2 -> {
                val viewModel = target as LeaderboardViewModel
                val state = model as State<*>
                val selectedIndex = selection as MutableIntState
                val onItemClick = handler as Function2<*, *, *>
                val trackingData = extra as TrackingData
                val screen = payload as Screen
                val onAction = listener as Function1<*, *>
                val scope = receiver as LazyListScope
                // Hands every slot plus the list scope to buildLeaderboardList and returns its
                // result as is.
                buildLeaderboardList(viewModel, state, selectedIndex, onItemClick, trackingData, screen, callback, onAction, scope)
            }
            else -> {
                val players = target as List<*>
                val title = selection as String
                val onPlayerClick = listener as Function1<*, *>
                val resources = model as CoreUiResources
                val onItemAction = handler as Function2<*, *, *>
                val environment = extra as Environment
                val header = payload as ComposableLambda
                val scope = receiver as LazyListScope
                val size = players.size
                // Both helpers capture the same players list, so lazy item i takes its content
                // type and its content from players[i].
                val contentType = `TopScorerScreenKt$ListOfTopScorers$lambda$0$0$$inlined$itemsIndexed$default$2`(players)
                val itemContent = `TopScorerScreenKt$ListOfTopScorers$lambda$0$0$$inlined$itemsIndexed$default$3`(
                    players, title, onPlayerClick, resources, callback, onItemAction, environment, header
                )
                // A null key makes the lazy items keyed by position, and the count is fixed at the
                // list size read on this run; for example, three players give items 0 to 2.
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(2039820996, true, itemContent) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                Unit
            }
        }
    }

    /**
     * Kind 0 keeps route in selection, and invoke later passes it to the PassType adapter.
     */
    constructor(
        navController: NavHostController,
        viewModel: HospitalityRegistrationViewModel,
        route: String,
        onSelected: () -> Unit,
        onBack: () -> Unit,
        onSuccess: () -> Unit,
        onAction: Function1<*, *>,
        onCancel: () -> Unit,
    ) {
        kind = 0
        target = navController
        model = viewModel
        selection = route
        callback = onSelected
        handler = onBack
        extra = onSuccess
        listener = onAction
        payload = onCancel
    }

    /**
     * Kind 2 stores onBack in callback, which is the one slot that holds a no-argument lambda for
     * every kind.
     */
    constructor(
        viewModel: LeaderboardViewModel,
        state: State<*>,
        selectedIndex: MutableIntState,
        onItemClick: Function2<*, *, *>,
        trackingData: TrackingData,
        screen: Screen,
        onBack: () -> Unit,
        onAction: Function1<*, *>,
    ) {
        kind = 2
        target = viewModel
        model = state
        selection = selectedIndex
        handler = onItemClick
        extra = trackingData
        payload = screen
        callback = onBack
        listener = onAction
    }

    /**
     * Kind 3 keeps the header as a ComposableLambda, and invoke passes it to the content of every
     * item.
     */
    constructor(
        players: List<*>,
        title: String,
        onPlayerClick: Function1<*, *>,
        resources: CoreUiResources,
        onRefresh: () -> Unit,
        onItemAction: Function2<*, *, *>,
        environment: Environment,
        header: ComposableLambda,
    ) {
        kind = 3
        target = players
        selection = title
        listener = onPlayerClick
        model = resources
        callback = onRefresh
        handler = onItemAction
        extra = environment
        payload = header
    }
}
