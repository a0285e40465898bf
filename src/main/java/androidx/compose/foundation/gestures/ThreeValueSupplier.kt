/*
 * Packs many unrelated zero-argument actions into one Function0. An integer index chooses the
 * action, and all inputs come from three untyped captured slots. Each call to invoke casts the
 * slots to the types that index expects, runs the action once and returns its result. Most indices
 * return Unit, but some return a responder result, a database connection, a view model or a
 * delegated function's result. The class keeps no state beyond its four constructor values, so
 * each call re-runs the action against whatever the captured objects hold at that moment.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.node.NodeCoordinator
import androidx.navigation.NavController
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.SQLite
import com.google.android.gms.cast.framework.CastSession
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.chromecast.findCastContext
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient
import com.bradara.android.videoplayer.ui.compose.IVideoHeaderViewModel
import com.bradara.android.videoplayer.ui.compose.VideoHeaderViewModel
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.lineup.FieldPlayerDataModel
import com.bradara.feature.common.datamodels.lineup.LineUpPlayerDataModel
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.pots.PotsScreenViewModel
import com.bradara.feature.draw.result.DrawResultViewModel
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.eidos.ui.data.VideoMediaContent
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityHomeScreenStateModel
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPlacement
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.navigateBackOrHome
import com.bradara.calmetra.bracket.core.screens.runShareAction
import com.bradara.calmetra.bracket.core.screens.runTotalPointsAction
import kotlinx.coroutines.channels.ProducerScope

/** Zero-argument callback whose action is picked by [kind] and works on the captured values [first], [second] and [third]. */
class ThreeValueSupplier(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function0<Any?> {

    /**
     * Each branch casts first, second and third to the types its action needs, and a mismatch
     * throws ClassCastException. Any index other than 0 to 28 falls through to the share action.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Case 0 drains requests from the end of the node's queue, then may clear a flag
                // on the node and stores a new value into the animation state; it returns Unit.
                val node = first as ContentInViewNode
                val animationState = second as UpdatableAnimationState
                val spec = third as BringIntoViewSpec
                val requestQueue = node.u
                // Resume the newest requests as long as their bounds allow it
                while (true) {
                    val requests = requestQueue.a
                    // Size is re-read on every pass because each pass that does not break removes
                    // one entry from the queue.
                    var size = requests.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // The last index is inspected, so the queue is processed newest-first; for a
                    // queue of three, indices 2, 1 and 0 are checked in that order until one stops
                    // the loop.
                    size--
                    val currentRect = (requests.a[size] as ContentInViewNode.Request).a.invoke() as Rect?
                    if (currentRect != null && !node.y2(node.y, currentRect)) {
                        // Only a non-null rect that fails the node's check ends the loop; a
                        // request whose rect lambda returns null is removed and resumed just like
                        // one that passes.
                        break
                    }
                    val pending = requestQueue.a
                    // The entry removed here is the same last element just inspected, and it is
                    // taken out of the queue before its continuation is resumed with Unit.
                    val continuation = (pending.l(pending.c - 1) as ContentInViewNode.Request).b
                    continuation.resumeWith(Result.success(Unit))
                }
                // The flag is cleared only when the node's own rect is non-null and passes the
                // same check used for the queued requests; otherwise it stays set.
                if (node.w) {
                    val rect = node.x2()
                    if (rect != null && node.y2(node.y, rect)) {
                        node.w = false
                    }
                }
                // This assignment runs on every call after the queue loop and the flag update,
                // whatever the loop did.
                animationState.e = ContentInViewNode.w2(node, spec)
                Unit
            }
            1 -> {
                // Case 1 passes the computed rect to the responder and returns its result, or
                // returns null without calling the responder when the static helper yields no
                // rect.
                val node = first as BringIntoViewResponderNode
                val bringChildIntoViewRect: Rect? = BringIntoViewResponderNode.w2(node, second as NodeCoordinator, third as Function0<Rect?>)
                if (bringChildIntoViewRect != null) node.o.N1(bringChildIntoViewRect) else null
            }
            2 -> {
                // Case 2 opens a connection for the given file name, configures it along one of
                // two paths and returns it.
                val helper = first as RoomConnectionManager
                val driverWrapper = second as BaseRoomConnectionManager.DriverWrapper
                val fileName = third as String
                // The flag tested here is raised only around the setup call below, so opening
                // another connection from inside that call reaches this error instead of
                // recursing.
                if (helper.b) {
                    error("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                // The connection comes from the driver held by the wrapper for the given file
                // name, and it is returned to the caller whichever branch runs.
                val connection = driverWrapper.a.a(fileName).apply {
                    // When the manager's first flag is false, setup runs under the recursion
                    // guard; the finally block lowers the guard even if setup throws, so a later
                    // open is not rejected.
                    if (!helper.a) {
                        try {
                            helper.b = true
                            BaseRoomConnectionManager.a(helper, this)
                        } finally {
                            helper.b = false
                        }
                    } else {
                        if (helper.d().g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                            SQLite.a("PRAGMA synchronous = NORMAL", this)
                        } else {
                            SQLite.a("PRAGMA synchronous = FULL", this)
                        }
                        BaseRoomConnectionManager.b(this)
                        helper.d.onOpen(this)
                    }
                }
                connection
            }
            3 -> {
                val mapper = first as MatchUnitCompositionMapper
                val team = second as TeamDataModel
                val wrapper = third as MatchWrapper
                // Opens team detail with the team's id and placeholder flag and the match's
                // competition id; a team with no confederation type falls back to the
                // Confederation constant given here.
                mapper.teamDetailOpener.openTeamDetail(
                    team.id,
                    wrapper.match.competitionId,
                    team.isPlaceHolder,
                    team.confederationType ?: Confederation.UEFA
                )
                Unit
            }
            4 -> {
                // Case 4 runs the close callback first, if one is present. Cast teardown follows
                // only when a cast session exists and its c() returns true. A null result from
                // either the remote client lookup or the cast context lookup skips that call.
                val callbacks = first as MiniPlayerCallbacks?
                val castSession = second as CastSession?
                val viewModel = third as MiniPlayerViewModel
                callbacks?.onClose()
                if (castSession?.c() == true) {
                    val context = viewModel.context
                    val remoteMediaClient = context.getRemoteMediaClient()
                    remoteMediaClient?.K()
                    val castContext = context.findCastContext()
                    castContext?.c()?.b(true)
                }
                Unit
            }
            // Case 5 unregisters the network callback first and only then calls the producer
            // channel with null, returning Unit.
            5 -> {
                (first as ConnectivityManager).unregisterNetworkCallback(second as ConnectivityManager.NetworkCallback)
                (third as ProducerScope<*>).channel.x(null)
                Unit
            }
            6 -> {
                val potsScreenViewModel = first as PotsScreenViewModel
                val preferencesTeam = second as PreferencesTeam
                val followingStatus = third as DrawTeamFollowingStatus
                val userPreferences = potsScreenViewModel.userPreferences
                // A favourite team is removed with unfollowTeam and a followed team with
                // unsaveTeam. Each removal is followed by a snackbar, a tracking event in the draw
                // context and a list refresh. Any other status does nothing at all.
                when (followingStatus) {
                    DrawTeamFollowingStatus.FAVOURITE -> {
                        userPreferences.unfollowTeam(preferencesTeam)
                        potsScreenViewModel.showSnackbar(com.bradara.euro2016.R.string.core_lib_club_removed_favourite_team)
                        FavouriteTrackerHelper.track(preferencesTeam.internationalName, FavFollowingTrackingContext.DRAW)
                        potsScreenViewModel.updateFilteredTeams()
                    }
                    DrawTeamFollowingStatus.FOLLOWING -> {
                        userPreferences.unsaveTeam(preferencesTeam)
                        potsScreenViewModel.showSnackbar(com.bradara.euro2016.R.string.core_lib_club_removed_follow_team)
                        FollowingTrackerHelper.track(preferencesTeam.internationalName, FavFollowingTrackingContext.DRAW)
                        potsScreenViewModel.updateFilteredTeams()
                    }
                    else -> {}
                }
                Unit
            }
            7 -> {
                val drawResultViewModel = first as DrawResultViewModel
                val preferencesTeam2 = second as PreferencesTeam
                val followingStatus = third as DrawTeamFollowingStatus
                val userPreferences2 = drawResultViewModel.userPreferences
                // Same steps as case 6, except that the refresh updates the result following
                // status instead of the filtered team list.
                when (followingStatus) {
                    DrawTeamFollowingStatus.FAVOURITE -> {
                        userPreferences2.unfollowTeam(preferencesTeam2)
                        drawResultViewModel.showSnackbar(com.bradara.euro2016.R.string.core_lib_club_removed_favourite_team)
                        FavouriteTrackerHelper.track(preferencesTeam2.internationalName, FavFollowingTrackingContext.DRAW)
                        drawResultViewModel.updateResultFollowingStatus()
                    }
                    DrawTeamFollowingStatus.FOLLOWING -> {
                        userPreferences2.unsaveTeam(preferencesTeam2)
                        drawResultViewModel.showSnackbar(com.bradara.euro2016.R.string.core_lib_club_removed_follow_team)
                        FollowingTrackerHelper.track(preferencesTeam2.internationalName, FavFollowingTrackingContext.DRAW)
                        drawResultViewModel.updateResultFollowingStatus()
                    }
                    else -> {}
                }
                Unit
            }
            8 -> {
                val function = first as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                // Case 8 requires the header item's content to be VideoMediaContent; any other
                // content type makes the cast below throw ClassCastException.
                val item = second as HeaderMediaContentItem
                val context = third as Context?
                val content = item.content as VideoMediaContent
                // The nine arguments are positional: subtype, footer, resource id, image URL,
                // description, URL, tag, view model key, context. The passed function must expect
                // that order, and case 9 uses the same order.
                function.invoke(
                    content.contentSubType,
                    content.footer,
                    content.resourceId,
                    content.imageUrl,
                    content.description,
                    content.url,
                    content.tag,
                    item.viewModelKey,
                    context
                )
                Unit
            }
            9 -> {
                // Case 9 reads the same nine values directly from the preview item rather than
                // from nested content.
                val function = first as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val item = second as VideoPreviewItem
                val context = third as Context?
                function.invoke(
                    item.contentSubType,
                    item.footer,
                    item.resourceId,
                    item.imageUrl,
                    item.description,
                    item.url,
                    item.tag,
                    item.viewModelKey,
                    context
                )
                Unit
            }
            10 -> {
                // Case 10 forwards both nullable values unchanged, so a null city or string
                // reaches the function as null.
                val function = first as Function2<Any?, Any?, Any?>
                val city = second as EventCompanionCity?
                val value = third as String?
                function.invoke(city, value)
                Unit
            }
            11 -> {
                val viewModel2 = first as Function1<Any?, Any?>
                val context = second as Context?
                val mutableState = third as MutableState<Boolean>
                // The state is set to true only after the function returns, so an exception from
                // the call leaves it unchanged; case 20 follows the same order.
                viewModel2.invoke(context)
                mutableState.value = true
                Unit
            }
            12 -> {
                val function = first as Function2<Any?, Any?, Any?>
                val model = second as HFCoefficientsCardUiModel
                val state = third as MutableState<*>
                // Passes the card's relevancy competition id together with the value the state
                // holds at the moment of the call.
                function.invoke(model.relevancyCompetition.competitionId, state.value)
                Unit
            }
            13 -> {
                val hospitalityRegistrationViewModel = first as HospitalityRegistrationViewModel
                val navController = second as NavController
                val homeState = third as State<*>
                // The pass type is reset before the route is built and navigation starts.
                hospitalityRegistrationViewModel.resetPassType()
                val currentState = homeState.value
                // A state that is not Success, or a Success whose data is null, gives a null
                // access code, and the template then writes the text null into the route. Success
                // data of another type throws at the cast. For access code A1 the route is
                // PassType?fromHome=true,accessCode=A1.
                val success = currentState as? UIState.Success<*>
                val accessCode = (success?.data as HospitalityHomeScreenStateModel?)?.accessCode
                NavController.d(navController, "PassType?fromHome=true,accessCode=$accessCode", null, 6)
                Unit
            }
            14 -> {
                val firstAction = first as Function0<*>
                val model = second as HospitalityPassTypeScreenStateModel
                val secondAction = third as Function0<*>
                // The first action always runs; the second runs after it only when the model is
                // enabled.
                firstAction.invoke()
                if (model.isEnabled) {
                    secondAction.invoke()
                }
                Unit
            }
            15 -> {
                val player = first as LineUpPlayerDataModel
                val team = second as LineupTeamDataModel
                val theme = third as CompetitionTheme
                val playerId = player.id()
                val matchId = player.matchId()
                val teamId = team.id()
                // The phase name is passed as null when the theme has no phase.
                team.onPlayerClick(teamId, playerId, matchId, theme.competitionId, theme.phase?.name)
                Unit
            }
            16 -> {
                val function = first as Function3<Any?, Any?, Any?, Any?>
                // The slot must hold a FieldPlayerDataModel, even though only its
                // LineUpPlayerDataModel id and match id are used.
                val player: LineUpPlayerDataModel = second as FieldPlayerDataModel
                val value = third as String?
                function.invoke(player.id(), player.matchId(), value)
                Unit
            }
            17 -> {
                val state = first as MutableState<IVideoHeaderViewModel?>
                val video = second as UefaVideoUiModel
                val playerViewModel = third as VideoPlayerViewModel
                // Each call builds a new header view model from the video's media and the player
                // view model, stores it in the state and returns that same instance.
                state.value = VideoHeaderViewModel(video.videoHeaderModel.media, playerViewModel)
                state.value!!
            }
            18 -> {
                val placement = first as MatchUnitPlacement?
                val function = second as Function1<Any?, Any?>
                val model = third as MatchUnitUiModel
                // The match id is not forwarded in the match detail header placement; any other
                // placement, including null, forwards it.
                if (placement != MatchUnitPlacement.MATCH_DETAIL_HEADER) {
                    function.invoke(model.matchId)
                }
                Unit
            }
            // Case 19 forwards the context and string to the poll view model; both casts are
            // non-null, so a null in either slot throws.
            19 -> {
                (first as PollGamesViewModel).halvesUpdated(second as Context, third as String)
                Unit
            }
            20 -> {
                val function = first as Function1<PollInfo?, Any?>
                val info = second as PollInfo?
                val mutableState = third as MutableState<Boolean>
                function.invoke(info)
                mutableState.value = true
                Unit
            }
            21 -> {
                val hapticFeedback = first as HapticFeedback
                val mutableTransitionState = second as MutableTransitionState<Boolean>
                val onTriggered = third as Function0<*>
                // Order is fixed: haptic feedback first, then the transition state is set to true,
                // then the callback runs.
                hapticFeedback.a(0)
                mutableTransitionState.g(true)
                onTriggered.invoke()
                Unit
            }
            22 -> {
                // Case 22 takes a View from this slot and triggers its haptic feedback before
                // passing the nullable string to the function.
                val hapticFeedback2 = first as View
                val function1 = second as Function1<Any?, Any?>
                val value = third as String?
                hapticFeedback2.performHapticFeedback(3)
                function1.invoke(value)
                Unit
            }
            23 -> {
                val statsDropDownData = first as StatsPhaseDropDownSelectorData?
                val toBeSelected = second as StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader?
                val onSelected = third as Function1<Any?, Any?>
                // The callback fires only when the chosen header differs by equals from the
                // current selection. Picking the current entry again, or null while nothing is
                // selected, does nothing. Case 24 applies the same rule to items.
                if (statsDropDownData != toBeSelected) {
                    onSelected.invoke(toBeSelected)
                }
                Unit
            }
            24 -> {
                val statsDropDownData2 = first as StatsPhaseDropDownSelectorData?
                val toBeSelected2 = second as StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem?
                val onSelected = third as Function1<Any?, Any?>
                if (statsDropDownData2 != toBeSelected2) {
                    onSelected.invoke(toBeSelected2)
                }
                Unit
            }
            25 -> {
                val function = first as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val model = second as TopPerformersCardModel
                val data = third as StatsCardData
                // Six positional arguments: the competition from the card model, then type, title
                // and category from the card data, then the model's phase and the fixed string
                // current last.
                function.invoke(
                    model.competitionId,
                    data.type,
                    data.title,
                    data.category,
                    model.phase,
                    "current"
                )
                Unit
            }
            26 -> {
                val landeLiaViewModel = first as LandeLiaViewModel
                val preferencesTeam3 = second as PreferencesTeam
                val followingStatus2 = third as TeamFollowingStatus
                val followedTeamsController = landeLiaViewModel.followedTeamsController
                // Case 26 highlights a favourite team or mutes a followed one and tracks it in the
                // your-teams context; other statuses skip both steps.
                when (followingStatus2) {
                    TeamFollowingStatus.FAVOURITE -> {
                        followedTeamsController.setTeamHighlighted(preferencesTeam3, true)
                        FavouriteTrackerHelper.track(preferencesTeam3.internationalName, FavFollowingTrackingContext.YOUR_TEAMS)
                    }
                    TeamFollowingStatus.FOLLOWING -> {
                        followedTeamsController.setTeamMuted(preferencesTeam3, true)
                        FollowingTrackerHelper.track(preferencesTeam3.internationalName, FavFollowingTrackingContext.YOUR_TEAMS)
                    }
                    else -> {}
                }
                // The bottom sheet data is cleared on every path, including statuses that change
                // nothing.
                landeLiaViewModel.bottomSheetData.value = null
                Unit
            }
            // Cases 27 and 28 delegate to the named helpers and return whatever those helpers
            // return.
            27 -> navigateBackOrHome(first as PagerState, second as Function0<Unit>, third as Function0<Unit>)
            28 -> runTotalPointsAction(first as Function0<Unit>, second as BottomSheetDispatcher, third as Function0<Unit>)
            else -> runShareAction(first as Function0<Unit>, second as BottomSheetDispatcher, third as State<*>)
        }
    }
}
