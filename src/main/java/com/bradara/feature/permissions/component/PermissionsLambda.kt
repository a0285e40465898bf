/*
 * Dispatches one Function1 object on an integer kind to one of many unrelated bodies: notification
 * toggles, lazy-list content for several screens, player view updates, an animation threshold
 * check, view model factory calls, DAO queries on an SQLite connection, analytics calls and
 * navigation graph setup. Each body casts the three captured values and the single input to the
 * types it expects, so a caller must pair a kind with matching captures; a mismatch is only
 * noticed as a ClassCastException when the lambda runs, not at construction. Bodies that only do
 * work return Unit, while factory, DAO and helper cases return whatever the delegated call
 * returns. Any kind not matched by 0 to 28 falls to the final branch, which queries players by
 * ids. State is shared with callers only through the mutable holders they capture, such as
 * MutableState, MutableIntState and Ref.
 */
package com.bradara.feature.permissions.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.gestures.ThreeValueSupplier
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavGraphBuilder
import androidx.sqlite.SQLiteConnection
import com.airbnb.lottie.compose.LottieAnimatable
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.playerpages.ui.matches.compose.PlayerDetailsMatchesComposableSingletons
import com.bradara.feature.playerpages.ui.matches.compose.PlayerDetailsMatchesItemsIndexed2
import com.bradara.feature.playerpages.ui.matches.compose.PlayerDetailsMatchesItemsIndexed3
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesListUiModel
import com.bradara.feature.playerpages.ui.matches.viewmodel.PlayerDetailsMatchesViewModel
import com.bradara.feature.pollgames.ui.components.VoteButtonDisposableEffect
import com.bradara.feature.simulator.compose.panel.SimulatorTableItems
import com.bradara.feature.simulator.compose.panel.SimulatorTableItemsContent
import com.bradara.feature.simulator.presentation.SimulatorScreenViewModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.presentation.details.IStandingsDetailComposeViewModel
import com.bradara.feature.standings.presentation.details.StandingsDetailItemContent
import com.bradara.feature.standings.presentation.details.StandingsItemsIndexed2
import com.bradara.feature.standings.presentation.details.StandingsItemsIndexed3
import com.bradara.feature.standings.presentation.details.model.StandingsDetailScreenState
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesState
import com.bradara.feature.teams.presentation.TeamsViewModel
import com.bradara.feature.teams.presentation.model.TeamsViewType
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.calmetra.bracket.core.db.dao.BannerDao_Impl
import com.bradara.calmetra.bracket.core.screens.handleBackRequest
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.tracking.AnalyticsProvider
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.predictor.core.db.dao.PlayerDao_Impl
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.predictions.showSecondaryPrediction
import com.bradara.calmetra.predictor.core.showTooltipError
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator
import com.bradara.calmetra.quizcore.core.navigation.buildNavGraph
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizViewModel
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.invokeQuizGameScreenRetry
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.quizcore.overview.presentation.items.addRankingItems
import com.bradara.calmetra.quizcore.overview.presentation.notification.toggleNotificationChannel
import com.bradara.calmetra.uclfantasy.disposableAuthEffect
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel
import com.bradara.calmetra.ui.shared.model.Banner
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.StateFlow

/**
 * Single-argument lambda shared by several screens; [kind] selects which body runs
 * and [first], [second] and [third] are its captured values.
 */
class PermissionsLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Stores navigation in first and state in second under kind 9; case 9 reads them back in that
     * order, so changing the order here breaks its casts.
     */
    constructor(state: MutableState<StandingsDetailScreenState>, navigation: StandingsNavigation, viewModel: IStandingsDetailComposeViewModel) :
        this(9, navigation, state, viewModel)

    /**
     * Casts to generic types such as MutableState<Boolean>, List<FilterModel> or function types
     * check only the raw class at runtime, so a wrong element or parameter type fails later, where
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Without notification permission the toggle asks for it instead of changing the preference.
            val notificationPermissionModel = first as NotificationPermissionModel?
            val checkedState = second as MutableState<Boolean>
            val switcherModel = third as NotificationSettingsSwitcherModel
            val isChecked = input as Boolean

            // A null permission model counts as granted: with model null and input true,
            // checkedState becomes true and onCheckedChange(true, preferencesKey) runs.
            if (notificationPermissionModel != null && notificationPermissionModel.permissionGranted.value.not()) {
                // In both denied paths the checked state and the preference stay unchanged, so the
                // switch keeps showing its previous value.
                if (notificationPermissionModel.shouldRequestPermission()) {
                    notificationPermissionModel.permissionRequest.invoke()
                } else {
                    notificationPermissionModel.onAndroidNotificationPermissionDeniedTwice.invoke()
                }
            } else {
                // The local switch state is set before the preference callback, so the UI reflects
                // the new value even if the callback does more work.
                checkedState.value = isChecked
                switcherModel.onCheckedChange(isChecked, switcherModel.preferencesKey)
            }
            Unit
        }

        1 -> {
            val uiModel = first as PlayerDetailsMatchesListUiModel
            val viewModel = second as PlayerDetailsMatchesViewModel
            val themeFactory = third as CompetitionTheme.Factory
            val scope = input as LazyListScope
            val items = uiModel.items
            // Adds one row per item with no explicit key, so rows are keyed by position, with the
            // content type supplied by PlayerDetailsMatchesItemsIndexed2; an empty list still gets
            // the trailing item added below.
            scope.items(
                items.size,
                null,
                PlayerDetailsMatchesItemsIndexed2(items),
                ComposableLambdaImpl(
                    2039820996,
                    PlayerDetailsMatchesItemsIndexed3(items, viewModel, themeFactory, uiModel),
                    true,
                ),
            )
            scope.item(content = PlayerDetailsMatchesComposableSingletons.trailingItem)
            Unit
        }

        2 -> {
            val playState = first as VideoPlayState
            val manager = second as VideoPlayerManager
            val resizeMode = third as MutableIntState
            val view = input as PlayerView
            // The player is swapped only while playing and only if the view holds a different one,
            // which avoids reassigning the same player on every call.
            if (playState.isPlaying && view.player != manager.player()) {
                view.player = manager.player()
            }
            // The resize mode is applied on every call, whether or not the player was swapped, so
            // changes to the int state always reach the view.
            view.resizeMode = resizeMode.intValue
            Unit
        }

        3 -> {
            val playState = first as VideoPlayState
            val player = second as ExoPlayer
            val asset = third as VideoAsset
            val view = input as PlayerView
            // Attaching, preparing and loading happen only on the first call that sees playback
            // with a different player; later calls with the same player do nothing.
            if (playState.isPlaying && view.player != player) {
                view.player = player
                player.prepare()

                // A null url leaves the player prepared without setting a new media item.
                asset.url?.let { url ->
                    player.setMediaItem(MediaItem.Builder().setUri(Uri.parse(url)).build())
                }
            }

            Unit
        }

        4 -> {
            val animatable = first as LottieAnimatable
            val visibleState = second as MutableTransitionState<Boolean>
            val onHalfway = third as () -> Unit
            // The halfway work runs once, the first time progress reaches or passes 0.5f while the
            // target state is still false.
            if (animatable.progress >= 0.5f && !visibleState.targetState) {
                // Setting the target state to true before calling onHalfway is what keeps the
                // check from firing again: with progress 0.6 and target false it fires, and a
                // later call at 0.7 sees target true and skips.
                visibleState.targetState = true
                onHalfway.invoke()
            }
            // This case returns the result of VoteButtonDisposableEffect, built on every call
            // whether or not the threshold fired.
            VoteButtonDisposableEffect(animatable, onHalfway)
        }

        5 -> {
            val view = first as View
            val callback = second as Function1<*, *>
            val pref = third as String?
            val modifier = input as Modifier
            // Returns the modified Modifier; the view, callback and pref are forwarded together in
            // a ThreeValueSupplier built with kind 22.
            ClickableKt.d(15, modifier, null, ThreeValueSupplier(22, view, callback, pref), false)
        }

        6 -> {
            val rows = first as List<*>
            val output = second as (String) -> Unit
            val forwardClickCallback = third as (String, String) -> Unit
            val scope = input as LazyListScope
            // Same item layout as case 1, keyed by position, but with no trailing item, so an
            // empty row list adds nothing.
            scope.items(
                rows.size,
                null,
                SimulatorTableItems(rows),
                ComposableLambdaImpl(
                    802480018,
                    SimulatorTableItemsContent(rows, output, forwardClickCallback),
                    true,
                ),
            )
            Unit
        }

        // Returns the created view model; the input is ignored.
        7 -> {
            (first as SimulatorScreenViewModel.Factory).create(second as String, third as LinkNavigationHandler)
        }

        8 -> {
            val filters = first as List<FilterModel>
            val selectedFilter = second as MutableState<String>
            val onFilterSelection = third as (String, String) -> Unit
            val id = input as String
            // The first filter whose id matches wins. With filters "a" and "b" and input "b", the
            // selection becomes "b" and onFilterSelection("b", title of b) runs; an unknown id
            // changes nothing and calls nothing.
            val changedFilter = filters.firstOrNull { filterModel ->
                filterModel.id == id
            }
            changedFilter?.let {
                selectedFilter.value = id
                onFilterSelection(changedFilter.id, changedFilter.title)
            }
            Unit
        }

        9 -> {
            // Reads second before first because the secondary constructor stores state in second
            // and navigation in first.
            val screenState = second as MutableState<StandingsDetailScreenState>
            val navigation = first as StandingsNavigation
            val viewModel = third as IStandingsDetailComposeViewModel
            val scope = input as LazyListScope

            val groupStandingsModel = screenState.value.groupStandingsModel
            // Without a group standings model nothing is added, even when the items list is not
            // empty.
            groupStandingsModel?.let {
                scope.item(
                    content = ComposableLambdaImpl(
                        2037056341,
                        StandingsDetailItemContent(0, groupStandingsModel, navigation),
                        true,
                    ),
                )

                // Items are read from the state's current value, after the header item, so the
                // order stays header, one row per item, then footer.
                val items = screenState.value.items
                scope.items(
                    items.size,
                    null,
                    StandingsItemsIndexed2(items),
                    ComposableLambdaImpl(
                        2039820996,
                        StandingsItemsIndexed3(items, screenState, viewModel),
                        true,
                    ),
                )

                scope.item(
                    content = ComposableLambdaImpl(
                        -988902516,
                        StandingsDetailItemContent(1, groupStandingsModel, navigation),
                        true,
                    ),
                )
            }
            Unit
        }

        10 -> {
            (first as ((String?, String?, String?, String?, String, String) -> String?)).invoke(
                (second as TopPerformersCardModel).competitionId,
                (third as StatsCardData).type,
                third.title,
                third.category,
                second.phase,
                "current",
            )
            Unit
        }

        11 -> {
            // Remembers the index of the match whose date is closest to the given time.
            val now = first as Calendar
            // The Ref holders let the caller carry the best distance and index across calls, so
            // closestDiff should start large enough for the first match to win.
            val closestDiff = second as Ref.LongRef
            val closestIndex = third as Ref.IntRef
            val success = input as UIState.Success<*>

            (success.data as MatchesState).items.forEachIndexed { index, clubMatchesItem ->
                clubMatchesItem.item?.let { matchItem ->
                    val diff = abs(matchItem.date.time - now.time.time)
                    // A strict comparison keeps the earlier index on ties: with now at 1000 ms and
                    // match dates at 400 and 1600, both distances are 600, so index 0 stays.
                    // Entries whose item is null are skipped, but they still count toward the
                    // index.
                    if (diff < closestDiff.element) {
                        closestDiff.element = diff
                        closestIndex.element = index
                    }
                }
            }
            Unit
        }

        // Returns the created view model; the input is ignored.
        12 -> {
            (first as TeamsViewModel.Factory).create(second as TeamsViewType, third as Gender)
        }
        // Returns the view model built from the activity result launcher and the boolean flow; the
        // input is ignored.
        13 -> {
            (first as LandeLiaViewModel.Factory)
                .create(
                    second as ActivityResultLauncher<Intent>,
                    third as StateFlow<Boolean>,
                )
        }
        // Returns the banner query result for the given position and type, run on the connection
        // passed as input.
        14 ->
            BannerDao_Impl.getBannerOnConnection(
                first as BannerDao_Impl,
                second as Banner.PositionType,
                third as Banner.Type,
                input as SQLiteConnection,
            )
        // Passes the boolean input with the view model and both callbacks to handleBackRequest and
        // returns its result.
        15 -> handleBackRequest(
            first as MainViewModel,
            second as () -> Unit,
            third as () -> Unit,
            input as Boolean,
        )
        16 -> {
            // Kinds 16 to 19 all take the analytics provider as input and differ only in payload:
            // a string collection, a Bundle, a Bundle with an Activity instead of a Context, or a
            // single string.
            CalmeTraTracking.trackEventCollection(
                first as Context,
                second as String,
                third as Collection<String>,
                input as AnalyticsProvider,
            )
        }
        17 -> {
            CalmeTraTracking.trackEventBundle(
                first as Context,
                second as String,
                third as Bundle,
                input as AnalyticsProvider,
            )
        }
        // Unlike kinds 16, 17 and 19, the first capture must be an Activity, not just a Context.
        18 -> CalmeTraTracking.trackActivityEvent(
            first as Activity,
            second as String,
            third as Bundle,
            input as AnalyticsProvider,
        )
        19 -> CalmeTraTracking.trackEventString(
            first as Context,
            second as String,
            third as String,
            input as AnalyticsProvider,
        )

        20 -> {
            // The input string is the tooltip error value passed along with both callbacks and the
            // resources.
            showTooltipError(
                first as ((String) -> Unit),
                second as ((String) -> Unit),
                third as Resources,
                input as String,
            )
        }

        // Uses the predictor module's BannerDao_Impl, which is a different class from the bracket
        // one in kind 14, with the same argument order.
        21 ->
            com.bradara.calmetra.predictor.core.db.dao.BannerDao_Impl.queryBannerByPositionAndType(
                first as com.bradara.calmetra.predictor.core.db.dao.BannerDao_Impl,
                second as Banner.PositionType,
                third as Banner.Type,
                input as SQLiteConnection,
            )
        // Unlike the banner queries, the string comes first and the DAO third, followed by the
        // connection.
        22 ->
            PlayerDao_Impl.queryPlayersWithIds(
                first as String,
                second as List<String?>,
                third as PlayerDao_Impl,
                input as SQLiteConnection,
            )
        23 -> {
            // The prediction struct arrives as input, with the dispatcher, match and
            // three-argument callback captured.
            showSecondaryPrediction(
                first as BottomSheetDispatcher,
                second as MatchWithData,
                third as Function3<Any?, Any?, Any?, Unit>,
                input as PredictionStruct,
            )
        }
        // Uses the quizcore MainViewModel, not the bracket one used by kind 15; the
        // NavGraphBuilder comes in as input.
        24 ->
            buildNavGraph(
                first as AppComposeNavigator,
                second as com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel,
                third as SharedNotificationViewModel,
                input as NavGraphBuilder,
            )
        // The Int input is forwarded as the last argument, with tracking, Bundle and view model
        // captured.
        25 ->
            invokeQuizGameScreenRetry(
                first as Track,
                second as Bundle,
                third as QuizViewModel,
                input as Int,
            )
        // Adds the ranking items to the LazyListScope passed as input, using the captured
        // resources, list and callback.
        26 ->
            addRankingItems(
                first as Resources,
                second as List<*>,
                third as (String, Int) -> Unit,
                input as LazyListScope,
            )
        27 -> {
            // The boolean input is forwarded as the last argument, alongside the captured
            // State<Boolean>, view model and channel.
            toggleNotificationChannel(
                first as SharedNotificationViewModel,
                second as NotificationChannel,
                third as State<Boolean>,
                input as Boolean,
            )
        }
        28 -> {
            // Returns whatever disposableAuthEffect produces for the DisposableEffectScope passed
            // as input.
            disposableAuthEffect(
                first as LifecycleOwner,
                second as AuthViewModel,
                third as MVIFeatureCardViewModel,
                input as DisposableEffectScope,
            )
        }
        else -> com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao_Impl.queryPlayersByIds(
            first as String,
            second as List<String>,
            third as com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao_Impl,
            input as SQLiteConnection,
        )
    }
}
