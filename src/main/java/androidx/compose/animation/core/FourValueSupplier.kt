/*
 * Packs an integer kind and four values into one Function0, so one class serves many unrelated
 * jobs: restarting an infinite-transition animation, building a bottom sheet state, running
 * movable content with a swapped change list and reader, loading an embedded video page, and
 * forwarding clicks, tracking and state reads to screen functions. Callers pass the kind and the
 * four values in the order that kind's branch expects, or use the secondary constructor for kind
 * 0. Nothing is checked when the object is built. invoke casts the fields to the types its branch
 * needs, does that branch's work, and returns Unit, a computed value or whatever the forwarded
 * function returns. The object holds only its five val fields, so each invoke repeats the branch's
 * work against whatever those values point to.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.Bundle
import android.webkit.WebSettings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.k2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.unit.Density
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.`WebViewYouTubePlayer$initWebView$2`
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.feature.homefeed.presentation.HomeFeedV2ViewModel
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.EventCompanionCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.inthezone.presentation.MultiActionFunction
import com.bradara.feature.menu.MenuCallbackDispatcher
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.PlayerRankingTrackingDefinitions
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterViewModel
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.calmetra.bracket.core.CardKt
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueJoinKt
import com.bradara.calmetra.bracket.core.screens.dialogs.PointScoringKt
import com.bradara.calmetra.bracket.core.screens.leagues.LeaguesKt
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.LeaderboardKt
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionData
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionKt
import com.bradara.calmetra.predictor.core.screens.dialogs.ShareKt
import com.bradara.calmetra.predictor.core.screens.predictions.CardNotificationsKt
import com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt
import com.bradara.calmetra.predictor.core.ui.ActionKt
import com.bradara.calmetra.predictor.core.ui.ToastDispatcher
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorViewKt
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameScreenParentKt
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenKt
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenViewModel
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizContractor
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizViewModel
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * One Function0 whose behaviour is picked by kind; first to fourth hold that branch's four values
 * and are cast on every invoke, so a wrong type surfaces as ClassCastException when called, not
 * when built.
 */
class FourValueSupplier(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Function0<Any?> {
    /**
     * Fixes kind at 0 and swaps the order: targetValue is stored in second and state in third, which
     * is where branch 0 reads them.
     */
    constructor(
        initialValue: Number,
        state: InfiniteTransition.TransitionAnimationState<*, *>,
        targetValue: Number,
        spec: InfiniteRepeatableSpec<*>
    ) : this(0, initialValue, targetValue, state, spec)

    /**
     * Dispatches on kind with a when. Kinds 0 to 28 each have a branch, and any other value,
     * negatives included, falls to the final branch. Each branch casts the fields it needs afresh
     * on every call, so an instance must keep values of the matching types for its whole life.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val initialValue = first as Number
                val state = third as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val targetValue = second as Number
                val spec = fourth as InfiniteRepeatableSpec<Any?>
                // Runs only on a change: if both numbers equal the ones already held in state.a
                // and state.b, nothing is written and Unit is returned, so repeated invokes with
                // the same values do nothing. Equality is by boxed value and type, so an Int 1
                // compared with a stored Float 1.0 counts as a change.
                if (initialValue != state.a || targetValue != state.b) {
                    state.a = initialValue
                    state.b = targetValue
                    // A new TargetBasedAnimation replaces the stored one on every change. It is
                    // built from spec and state.c and runs from initialValue to targetValue, with
                    // a null initial velocity vector.
                    state.f = TargetBasedAnimation(spec, state.c, initialValue, targetValue, null)
                    // These three flag writes happen only inside the change check, after the new
                    // animation and both new endpoints have been stored.
                    state.`this$0`.b.value = true
                    state.g = false
                    state.h = true
                }
                return Unit
            }

            1 -> {
                val value = first as BottomSheetValue
                val density = second as Density
                val spec = third as AnimationSpec<Float>
                val confirmValueChange = fourth as Function1<BottomSheetValue, Boolean>
                val scaffoldConstant = BottomSheetScaffoldKt.a
                // The four values go straight into the BottomSheetState constructor in stored
                // order. confirmValueChange is passed through without being called here, and every
                // invoke returns a new state object.
                return BottomSheetState(value, density, spec, confirmValueChange)
            }

            2 -> {
                val composer = first as ComposerImpl
                val changeList = second as ChangeList
                val reader = third as SlotReader
                val reference = fourth as MovableContentStateReference
                // composer.M is read once into writer. Every write and every restore below goes to
                // that same object.
                val writer = composer.M
                // The original writer.b is saved before the outer try, so the outer finally can
                // put it back even if g0 throws.
                val savedChangeList = writer.b
                // Swaps in the given change list and reader, restoring every swapped value afterwards
                try {
                    writer.b = changeList
                    val savedReader = composer.G
                    val savedIntArray = composer.o
                    val savedIntMap = composer.v
                    // o and v are cleared for the nested call. The middle finally restores them
                    // from the saved copies, whatever g0 does.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = reader
                        // writer.e is forced false only around g0. Its saved value comes back
                        // first, then the reader, o and v, then the change list, which is the
                        // reverse of the order they were set.
                        val savedFlag = writer.e
                        try {
                            writer.e = false
                            // g0 receives three fields of the reference plus true. When it returns
                            // or throws, every swapped field is already back in place.
                            composer.g0(reference.a, reference.g, reference.b, true)
                        } finally {
                            writer.e = savedFlag
                        }
                    } finally {
                        composer.G = savedReader
                        composer.o = savedIntArray
                        composer.v = savedIntMap
                    }
                } finally {
                    writer.b = savedChangeList
                }
                return Unit
            }

            3 -> {
                val view = first as LegacyYouTubePlayerView
                val options = second as IFramePlayerOptions
                val videoId = third as String?
                val listener = fourth as YouTubePlayerListener
                // player is fully configured before loadDataWithBaseURL runs. The
                // CapturedValueLambda holding listener is stored in d, and the settings and both
                // JavaScript interfaces are in place before the page starts loading.
                val player = view.a
                player.d = CapturedValueLambda(listener, 18)
                val settings = player.settings
                // JavaScript is enabled and media may start without a user tap. LOAD_DEFAULT keeps
                // the standard WebView cache behaviour.
                settings.javaScriptEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                // The objects held in f and b are exposed to the page's scripts under the names
                // YouTubePlayerBridge and YouTubePlayerCallbacks. They must be added before the
                // load call so they exist when the page runs.
                player.addJavascriptInterface(player.f, "YouTubePlayerBridge")
                player.addJavascriptInterface(player.b, "YouTubePlayerCallbacks")
                // The page template is a raw resource. use closes the stream on every path,
                // including when reading fails and the RuntimeException is thrown.
                val stream = player.resources.openRawResource(com.bradara.euro2016.R.raw.ayp_youtube_player)
                val html = stream.use {
                    try {
                        val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
                        val lines = ArrayList<String>()
                        // Lines are collected and rejoined with a newline. The result therefore
                        // has no trailing newline, and any carriage-return line endings become
                        // plain newlines.
                        reader.forEachLine { lines.add(it) }
                        lines.joinToString("\n")
                    } catch (ex: Exception) {
                        throw RuntimeException("Can't parse HTML file.")
                    }
                }
                // Two literal placeholders are replaced case-sensitively. A null videoId becomes
                // the bare word undefined; any other id becomes the result of ThemeColors.concat
                // with the quote characters and the id. The player vars come from
                // options.toString().
                val page = html
                    .replace(
                        "<<injectedVideoId>>",
                        if (videoId != null) ThemeColors.concat('\'', "'", videoId) else "undefined",
                        false
                    )
                    .replace("<<injectedPlayerVars>>", options.toString(), false)
                // The base URL is the origin string read from options.a. The page is given that
                // origin instead of a data URL's, and the content is declared as UTF-8 HTML.
                val origin = options.a.getString("origin")
                player.loadDataWithBaseURL(origin, page, "text/html", "utf-8", null)
                // The chrome client is set after the load call and wraps player itself.
                player.webChromeClient = `WebViewYouTubePlayer$initWebView$2`(player)
                return Unit
            }

            // Passes second, third and fourth to the Function3 in first after casting them to
            // Context and two Strings. A null in either String slot fails at the cast before the
            // callback runs.
            4 -> {
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(second as Context, third as String, fourth as String)
                return Unit
            }

            // Same shape as the previous kind, but the callback receives only the id of the poll
            // answer, not the answer object.
            5 -> {
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(
                    second as String,
                    third as String,
                    (fourth as PollCardUiModel.PollAnswerData).id
                )
                return Unit
            }

            6 -> {
                val viewModel = first as HomeFeedV2ViewModel
                val ecCompetitionId = second as String
                val card = third as HomeFeedCardUiModel
                val spectatorCard = fourth as SpectatorCardModel
                // third is cast again to EventCompanionCardUiModel, so this kind works only with
                // that card type. Its isOnboarded flag picks the destination.
                val isOnboarded = (card as EventCompanionCardUiModel).isOnboarded
                val openers = viewModel.cardsOpenersService
                // The click is tracked before any navigation, using the same competition id that
                // goes into either set of arguments.
                CardClickTracker.track(HomeFeedCardsTracking.spectatorCardClick(ecCompetitionId, spectatorCard))
                // Example: an onboarded card opens the event companion with EventCompanionArgs for
                // that id. A card not yet onboarded opens onboarding with OnBoardingArgs for the
                // same id.
                if (isOnboarded) {
                    openers.navigator.openEventCompanion(EventCompanionArgs(ecCompetitionId))
                } else {
                    openers.navigator.openOnBoarding(OnBoardingArgs(ecCompetitionId))
                }
                return Unit
            }

            7 -> {
                val onFollowClick = first as Function1<Any?, Any?>
                val status = second as TeamAndFollowingStatus
                val permissionViewModel = third as INotificationPermissionViewModel
                val permissionModel = fourth as NotificationPermissionModel?
                onFollowClick.invoke(status.team)
                // A prompt follows only when notifications are not granted, a permission model
                // exists and its permissionRequested value is false. A null model skips the prompt
                // entirely.
                if (!permissionViewModel.hasNotificationPermission() && permissionModel != null &&
                    !(permissionModel.permissionRequested.value as Boolean)
                ) {
                    // If a rationale should be shown, that callback runs instead of the request,
                    // so at most one of the two fires per invoke.
                    if (permissionModel.shouldShowRationale()) {
                        permissionModel.showRationale.invoke()
                    } else {
                        permissionModel.requestPermission.invoke()
                    }
                }
                return Unit
            }

            8 -> {
                val context = first as Context
                val viewModel = second as PlayerRankingFilterViewModel
                val onApply = third as Function1<Any?, Any?>
                val onDismiss = fourth as Function0<Any?>
                val filterClick = PlayerRankingTrackingDefinitions.filterClick
                // Both selections are read from uiState.value at this point. uiState.value is read
                // again when onApply is called at the end.
                val selectedPositions = (viewModel.uiState.value as PlayerRankingScreenState).filter.selectedPositions
                val uiState = viewModel.uiState
                val selectedTeams = (uiState.value as PlayerRankingScreenState).filter.selectedTeams
                // The count is the sum of both selection sizes. Example: two positions and one
                // team give 3.
                val filterCount = selectedPositions.size + selectedTeams.size
                // Selected teams and selected positions are each joined with semicolons through
                // their own transform object; the position transform is built with context.
                var filters = selectedTeams.joinToString(";", transform = MenuCallbackDispatcher(4))
                val positions = selectedPositions.joinToString(";", transform = MultiActionFunction(context, 2))
                // When both strings are non-blank, filters is rebuilt by k2.n from positions, a
                // semicolon and the team string. When positions is empty and the team string is
                // non-blank, the team string is kept. In every other case, filters takes the
                // position string, which may be empty.
                if (!positions.isBlank() && !filters.isBlank()) {
                    filters = k2.n(positions, ";", filters)
                } else if (positions.length != 0 || filters.isBlank()) {
                    filters = positions
                }
                // Both placeholders are matched case-insensitively. Example: a count of 3 with
                // filters A;B gives Select 3 filters - A;B.
                val label = "Select [PLACEHOLDER_NUMBER] filters - [PLACEHOLDER_FILTER]"
                    .replace("[PLACEHOLDER_NUMBER]", filterCount.toString(), true)
                    .replace("[PLACEHOLDER_FILTER]", filters, true)
                // Tracking runs before onApply and onDismiss, so the click is recorded even if a
                // callback throws afterwards.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "performance_zone",
                        label,
                        "Performance Zone",
                        "fpz",
                        androidx.media3.exoplayer.hls.n.r("interaction", label)
                    )
                )
                // onApply receives the current uiState value before onDismiss runs. Swapping the
                // two calls would dismiss before the filter is applied.
                onApply.invoke(uiState.value)
                onDismiss.invoke()
                return Unit
            }

            9 -> {
                val state = first as State<*>
                val state1 = second as State<*>
                val state2 = third as MutableState<*>
                val state3 = fourth as MutableState<*>
                // Returns a Float: fourth's number when both first and second hold false,
                // otherwise third's. Example: false, false, 1.5, 2.0 gives 2.0f; true, false, 1.5,
                // 2.0 gives 1.5f.
                return if (!(state.value as Boolean) && !(state1.value as Boolean)) {
                    (state3.value as Number).toFloat()
                } else {
                    (state2.value as Number).toFloat()
                }
            }

            10 -> {
                val state = first as MutableState<*>
                val state1 = second as MutableState<*>
                val state2 = third as MutableState<*>
                val state3 = fourth as MutableState<*>
                // Same selection as the previous kind, but the first two values are MutableState
                // rather than State. All four values are read at each invoke, not captured at
                // construction.
                return if (!(state.value as Boolean) && !(state1.value as Boolean)) {
                    (state3.value as Number).toFloat()
                } else {
                    (state2.value as Number).toFloat()
                }
            }

            11 -> {
                val data = first as StatsCardItemData
                val onPlayerClick = second as Function2<Any?, Any?, Any?>
                val detailPlayerId = third as String
                val onTeamClick = fourth as Function1<Any?, Any?>
                // A player click also passes a one-item mutable list built from third; a team click
                // passes only the team id.
                if (data is StatsCardItemData.Player) {
                    // The list wraps one PlayerDetailParams built from third, not from
                    // data.playerId.
                    onPlayerClick.invoke(data.playerId, mutableListOf(PlayerDetailParams(detailPlayerId)))
                } else {
                    // Data that is neither Player nor Team throws NoWhenBranchMatchedException,
                    // and no callback runs.
                    if (data !is StatsCardItemData.Team) {
                        throw NoWhenBranchMatchedException()
                    }
                    onTeamClick.invoke(data.teamId)
                }
                return Unit
            }

            12 -> {
                // Kinds 12 to 28 only cast and forward. The four values go to one screen function
                // in stored order, and its return value is returned unchanged.
                return CardKt.onCardClick(first as Function1<*, *>, second as Params, third as Bundle, fourth as State<*>)
            }

            13 -> {
                // This is the bracket onJoinLeagueClick. Kind 17 calls the predictor function of
                // the same name, which takes the predictor TrackingData and Screen types.
                return LeagueJoinKt.onJoinLeagueClick(first as TrackingData, second as Screen, third as Function0<*>, fourth as Function0<*>)
            }

            14 -> {
                // The view model here is the bracket MainViewModel. Kinds 23 and 25 take the
                // predictor one instead, so the two kinds cannot swap values.
                return PointScoringKt.onPointScoringClose(
                    first as Function0<*>,
                    second as TrackingData,
                    third as MainViewModel,
                    fourth as Function1<*, *>
                )
            }

            15 -> {
                // Kinds 15 and 20 take the same argument shapes but call onLeagueClick from the
                // bracket and predictor packages respectively. The TrackingData type must match
                // the kind.
                return LeaguesKt.onLeagueClick(
                    first as TrackingData,
                    second as Function1<*, *>,
                    third as Function2<*, *, *>,
                    fourth as MutableState<*>
                )
            }

            16 -> {
                // Takes the predictor TrackingData and Screen types, the same pair that kind 17
                // uses.
                return LeaderboardKt.onLeaderboardClick(
                    first as com.bradara.calmetra.predictor.core.util.TrackingData,
                    second as com.bradara.calmetra.predictor.core.util.Screen,
                    third as Function0<*>,
                    fourth as Function1<*, *>
                )
            }

            17 -> {
                return com.bradara.calmetra.predictor.core.screens.dialogs.LeagueJoinKt.onJoinLeagueClick(
                    first as com.bradara.calmetra.predictor.core.util.TrackingData,
                    second as com.bradara.calmetra.predictor.core.util.Screen,
                    third as Function0<*>,
                    fourth as Function0<*>
                )
            }

            18 -> {
                // Both counters are passed as MutableIntState objects, not as ints, so the callee
                // works on the live state.
                return PredictionKt.onPredictionConfirm(
                    first as PredictionData,
                    second as Function0<*>,
                    third as MutableIntState,
                    fourth as MutableIntState
                )
            }

            19 -> {
                // BottomSheetDispatcher sits in the third slot here and again for kind 21.
                return ShareKt.onShareClick(
                    first as Function2<*, *, *>,
                    second as Function0<*>,
                    third as BottomSheetDispatcher,
                    fourth as String
                )
            }

            20 -> {
                return com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt.onLeagueClick(
                    first as com.bradara.calmetra.predictor.core.util.TrackingData,
                    second as Function1<*, *>,
                    third as Function2<*, *, *>,
                    fourth as MutableState<*>
                )
            }

            21 -> {
                return CardNotificationsKt.onNotificationsClick(
                    first as NotificationsData,
                    second as Function1<*, *>,
                    third as BottomSheetDispatcher,
                    fourth as Function0<*>
                )
            }

            22 -> {
                // A String is expected in the fourth slot, so a null there fails at the cast
                // before onNotificationToggle is called.
                return CardNotificationsKt.onNotificationToggle(
                    first as Function1<*, *>,
                    second as Function0<*>,
                    third as ToastDispatcher,
                    fourth as String
                )
            }

            23 -> {
                // Receives the match, API, DB and predictor MainViewModel in that order. Nothing
                // is kept between calls.
                return MatchDayKt.onMatchUpdate(
                    first as MatchWithData,
                    second as API,
                    third as DB,
                    fourth as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
                )
            }

            24 -> {
                // The list is cast with a star type, so its element type is not checked here.
                return SecondariesKt.onPageChange(first as PagerState, second as List<*>, third as Function1<*, *>, fourth as MutableState<*>)
            }

            25 -> {
                return ActionKt.onActionClick(
                    first as com.bradara.calmetra.predictor.core.util.TrackingData,
                    second as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel,
                    third as Function1<*, *>,
                    fourth as MutableState<*>
                )
            }

            26 -> {
                // The launcher is cast with star types, so its input and output types are not
                // checked here.
                return SponsorViewKt.onSponsorClick(
                    first as Track,
                    second as Bundle,
                    third as Sponsor,
                    fourth as ManagedActivityResultLauncher<*, *>
                )
            }

            27 -> {
                // Kinds 27 and 28 share Track, TypeTrackingKey and Bundle in the first three
                // slots. Only the fourth slot differs: a Function1 for the game screen here, and
                // the result view model for the result screen.
                return MOLGameScreenParentKt.trackGameScreen(
                    first as Track,
                    second as TypeTrackingKey,
                    third as Bundle,
                    fourth as Function1<*, *>
                )
            }

            28 -> {
                return MOLResultScreenKt.trackResultScreen(
                    first as Track,
                    second as TypeTrackingKey,
                    third as Bundle,
                    fourth as MOLResultScreenViewModel
                )
            }

            else -> {
                // Every kind without its own branch lands here, so the values must match these four
                // types or the casts throw.
                return QuizGameScreenKt.trackQuizScreen(
                    first as QuizContractor.State,
                    second as Track,
                    third as Bundle,
                    fourth as QuizViewModel
                )
            }
        }
    }
}
