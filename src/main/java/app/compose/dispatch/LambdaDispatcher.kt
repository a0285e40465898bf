/*
 * Bundles many small callbacks into one Function1 class: each instance holds a case number and
 * four captured values, and invoke casts those values and its one argument to the types that case
 * needs, then runs that case's body. The cases cover player-click routing, per-frame animation
 * steps, mouse-wheel scroll steps, lazy-list content builders, navigation, toolbar actions,
 * view-model creation and tracking calls. The last six cases pass everything straight on to a
 * helper elsewhere. Many cases return Unit, while others return what their last expression builds,
 * such as a view, a dispose object, a Modifier or a created view model. The secondary constructor
 * puts its arguments into the slot order that case 11 reads.
 */
package app.compose.dispatch

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FourValueSupplier
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.PendingWheelDeltaMerger
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.f0
import androidx.compose.foundation.text.k0
import androidx.compose.foundation.text.w_2
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.carousel.TwoValueComposableLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.core.view.b_2
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl
import androidx.paging.compose.LazyFoundationExtensionsKt
import androidx.paging.compose.LazyPagingItems
import androidx.sqlite.SQLiteConnection

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleVideoHeaderMeasurePolicy
import com.bradara.android.videoplayer.RenderListener
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.`VideoPlayerComponentKt$VideoPlayerComponent$11$1$playerListener$1`
import com.bradara.android.videoplayer.ui.compose.`VideoPlayerComponentKt$VideoPlayerComponent$lambda$14$0$$inlined$onDispose$1`
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.components.paneka.hero.PagingItemContent
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.inthezone.presentation.IInTheZoneScreenViewModel
import com.bradara.feature.inthezone.presentation.`InTheZoneScreenKt$ContentBody$lambda$5$0$$inlined$itemsIndexed$default$2`
import com.bradara.feature.inthezone.presentation.`InTheZoneScreenKt$ContentBody$lambda$5$0$$inlined$itemsIndexed$default$3`
import com.bradara.feature.inthezone.presentation.InTheZoneScreenState
import com.bradara.feature.match.presentation.matchinfo.MatchInfoScreenViewModelFactory
import com.bradara.feature.match.ui.match.center.`MatchHeaderVideoPagerKt$NormalVideo$lambda$3$0$$inlined$onDispose$1`
import com.bradara.feature.match.ui.match.center.`MatchHeaderYoutubePlayerKt$YoutubePlayer$fullScreenListener$1`
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.standings.compose.all.StandingsFunction1Lambda
import com.bradara.feature.stats.common.ui.`StatsDetailListScreenComponentKt$PlayerStatsDetailListScreenComponent_OadGlvw$lambda$2$0$0$$inlined$itemsIndexed$default$2`
import com.bradara.feature.stats.common.ui.`StatsDetailListScreenComponentKt$PlayerStatsDetailListScreenComponent_OadGlvw$lambda$2$0$0$$inlined$itemsIndexed$default$3`
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.`PlayerSelectorGroupedContentKt$PlayerSelectorGroupedContent$lambda$0$0$1$0$1$0$0$$inlined$items$default$3`
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.`PlayerSelectorGroupedContentKt$PlayerSelectorGroupedContent$lambda$0$0$1$0$1$0$0$$inlined$items$default$4`
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.`PlayerSelectorPlainListContentKt$PlayerSelectorPlainListContent$lambda$0$0$$inlined$items$default$3`
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.`PlayerSelectorPlainListContentKt$PlayerSelectorPlainListContent$lambda$0$0$$inlined$items$default$4`
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup
import com.bradara.feature.landeLia.GeneralData
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.feature.landeLia.navigation.AddLandeLiaDestination
import com.bradara.calmetra.bracket.core.CardKt
import com.bradara.calmetra.bracket.core.db.dao.PagesDao_Impl
import com.bradara.calmetra.bracket.core.model.PageGroup
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.core.library.tracking.AnalyticsProvider
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.predictor.core.GameCardKt
import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import listeners.TouchCallbackListener

import org.json.JSONObject

/**
 * Single [Function1] shared by several call sites; [caseId] selects which lambda body runs,
 * with its captured values held in [captured1]..[captured4].
 */
class LambdaDispatcher(
    @JvmField val caseId: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?
) : Function1<Any?, Any?> {
    /**
     * The casts are unchecked for generic types, so a captured value of the wrong kind fails with
     * ClassCastException at its cast or at first use. Cases 4, 5, 10, 12, 16 and 18 never read p1
     * and use only the captured values. Any caseId outside 0 to 28, negative ones included, falls
     * to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Case 0 takes a player id string. Both branches call the handler on modelA, and
                // only the team id argument changes with the membership test.
                val playerListA = captured1 as java.util.ArrayList<Pair<*, *>>
                val modelA = captured2 as LineupTeamDataModel
                val modelB = captured3 as LineupTeamDataModel
                val theme = captured4 as CompetitionTheme
                val it = p1 as String
                // The player belongs to the first team when it is listed among its pairs
                val isA = playerListA.any { pair -> pair.first == it }
                // Example: with pairs [("p7", x)] and it = "p7", any returns true and modelA.id()
                // is passed, while "p9" passes modelB.id(). The match uses equals on each pair's
                // first element, and a null phase passes null as the last argument.
                if (isA) modelA.onPlayerClick(modelA.id(), it, null, theme.themeContextCompetitionId, theme.phase?.name)
                else modelA.onPlayerClick(modelB.id(), it, null, theme.themeContextCompetitionId, theme.phase?.name)
                Unit
            }
            1 -> {
                // Case 1 runs with the AnimationScope of each frame. The scope's current value is
                // passed through animatable.d and compared with the original. A different result
                // is written into both the internal state and endState, block runs, scope.a() is
                // called and the flag is set. If the result is equal, only block runs.
                val animatable = captured1 as Animatable<Any?, AnimationVector>
                val endState = captured2 as AnimationState<Any?, AnimationVector>
                val block = captured3 as Function1<Any?, Any?>?
                val hasReachedBounds = captured4 as Ref.BooleanRef
                val scope = p1 as AnimationScope<Any?, AnimationVector>
                val internalState = animatable.c
                SuspendAnimationKt.k(scope, internalState)
                val valueState = scope.e
                val clamped = animatable.d(valueState.value)
                // The comparison uses equals. For example, if d maps a scope value of 120 to 100,
                // this branch is taken, while 50 mapped to 50 takes the else branch.
                if (clamped != valueState.value) {
                    internalState.b.value = clamped
                    endState.b.value = clamped
                    // block sees the animatable after the new value is stored in both states and
                    // before scope.a() is called.
                    if (block != null) {
                        block.invoke(animatable)
                    }
                    scope.a()
                    hasReachedBounds.element = true
                } else if (block != null) {
                    block.invoke(animatable)
                }
                Unit
            }
            2 -> {
                val parentTimeState = captured1 as MutableState<State<*>?>
                val self = captured2 as InfiniteTransition
                val durationScale = captured3 as Ref.FloatRef
                val coroutineScope = captured4 as CoroutineScope
                // Case 2 receives a frame time as a Long. When the parent time State is set, its
                // value is the clock, and otherwise the frame time itself is used.
                val frameTime = p1 as Long
                val parentState = parentTimeState.value
                val parentTime = if (parentState != null) (parentState.value as Number).toLong() else frameTime
                val startTime = self.c
                val animations = self.a
                // The start is reset to this frame when startTime equals Long.MIN_VALUE or the
                // stored scale differs from the one read from the coroutine context. In that case
                // h is set on every child and the new scale is stored, so a scale change restarts
                // timing from this frame.
                if (startTime == Long.MIN_VALUE || durationScale.element != SuspendAnimationKt.j(coroutineScope.coroutineContext)) {
                    self.c = frameTime
                    val content = animations.a
                    val size = animations.c
                    for (index in 0 until size) {
                        (content[index] as InfiniteTransition.TransitionAnimationState<*, *>).h = true
                    }
                    durationScale.element = SuspendAnimationKt.j(coroutineScope.coroutineContext)
                }
                val scale = durationScale.element
                // The test against 0f is exact, so any nonzero scale, however small, takes the
                // timed branch below.
                if (scale == 0f) {
                    // Animations are disabled: jump every child straight to its target value
                    val content = animations.a
                    val size = animations.c
                    for (index in 0 until size) {
                        val state = content[index] as InfiniteTransition.TransitionAnimationState<*, *>
                        (state.d as MutableState<Any?>).value = state.f.c
                        state.h = true
                    }
                } else {
                    // The elapsed parent time is divided by the scale and truncated toward zero.
                    // With parentTime 1000, start 400 and scale 2f, playTime is 300. A scale of
                    // 0.5f gives 1200.
                    val playTime = ((parentTime - self.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.c
                    var allFinished = true
                    for (index in 0 until size) {
                        val state = content[index] as InfiniteTransition.TransitionAnimationState<*, *>
                        // Children whose g is already set are skipped and only count toward the
                        // all-finished check. self.b is set to false as soon as one unfinished
                        // child is processed.
                        if (!state.g) {
                            self.b.value = false
                            // When h is set, the child's i is set to the current playTime, so its
                            // elapsed time starts at zero on this frame. For example, playTime 300
                            // stores 300, which gives elapsed 0 now and 16 if the next frame
                            // yields 316.
                            if (state.h) {
                                state.h = false
                                state.i = playTime
                            }
                            val elapsed = playTime - state.i
                            (state.d as MutableState<Any?>).value = state.f.e(elapsed)
                            // g is recomputed from the same elapsed value right after the new
                            // value is stored, so a child that ends on this frame still has its
                            // final value assigned.
                            state.g = state.f.b(elapsed)
                        }
                        if (!state.g) {
                            allFinished = false
                        }
                    }
                    // self.d is true while any child still has g false, and false once all are
                    // set. With no children, allFinished stays true and d becomes false.
                    self.d.value = !allFinished
                }
                Unit
            }
            3 -> {
                val previousAnimatedValue = captured1 as Ref.FloatRef
                val scrollingLogic = captured2 as MouseWheelScrollingLogic
                val nestedScrollScope = captured3 as NestedScrollScope
                val onMouseScroll = captured4 as PendingWheelDeltaMerger
                val scope = p1 as AnimationScope<Float, *>
                // Case 3 works in deltas against the value already applied. For example, a current
                // value of 48f and a previous value of 30f give a delta of 18f.
                val delta: Float = (scope.e.value as Number).toFloat() - previousAnimatedValue.element
                // When MouseWheelScrollableKt.a returns true for the delta, nothing is dispatched
                // and previousAnimatedValue stays unchanged, but onMouseScroll is still consulted
                // below.
                if (!MouseWheelScrollableKt.a(delta)) {
                    // The result of scrollingLogic.c is subtracted from the delta. If the helper
                    // then returns false for the remainder, scope.a() is called and the case
                    // returns early, without advancing previousAnimatedValue or calling
                    // onMouseScroll.
                    if (!MouseWheelScrollableKt.a(delta - scrollingLogic.c(nestedScrollScope, delta))) {
                        scope.a()
                        return Unit
                    }
                    // Only on the path that continues is the full delta added, so the stored value
                    // follows the scope value: 30f plus 18f gives 48f.
                    previousAnimatedValue.element += delta
                }
                // onMouseScroll receives the accumulated value, and a true result also leads to
                // scope.a().
                if (onMouseScroll.invoke(previousAnimatedValue.element) as Boolean) {
                    scope.a()
                }
                Unit
            }
            4 -> {
                val state = captured1 as LazyLayoutPrefetchState
                val itemContentFactory = captured2 as LazyLayoutItemContentFactory
                val subcomposeLayoutState = captured3 as SubcomposeLayoutState
                val prefetchScheduler = captured4 as PrefetchScheduler
                // Case 4 puts a new PrefetchHandleProvider, built from the three captured
                // collaborators, into the prefetch state. It returns the dispose object built
                // around that same state instead of Unit.
                state.d = PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, prefetchScheduler)
                `LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`(state)
            }
            5 -> {
                val textFieldState = captured1 as LegacyTextFieldState
                val textInputService = captured2 as TextInputService
                val value = captured3 as TextFieldValue
                val imeOptions = captured4 as ImeOptions
                // Case 5 opens an input session only when textFieldState.b() returns true.
                // Otherwise it returns the dispose object alone and leaves textFieldState.e
                // untouched.
                if (textFieldState.b()) {
                    val editProcessor: EditProcessor = textFieldState.d
                    val focusChangeCallback: f0 = textFieldState.v
                    val revertCallback: f0 = textFieldState.w
                    // The Ref is created empty and given to the callback before the session
                    // exists. It is filled only after the session is built, so the callback
                    // reaches the session only through the Ref and finds null there if it runs
                    // before that assignment.
                    val textInputSessionRef = Ref.ObjectRef<TextInputSession?>()
                    val callback = k0(4, editProcessor, focusChangeCallback, textInputSessionRef)
                    val platformService: PlatformTextInputService = textInputService.a
                    // The platform service is started with the current value, the options and both
                    // callbacks before the TextInputSession object is constructed.
                    platformService.g(value, imeOptions, callback, revertCallback)
                    val textInputSession = TextInputSession(textInputService, platformService)
                    // The same session instance is stored in three places: textInputService.b
                    // through set, the Ref read by the callback, and textFieldState.e.
                    textInputService.b.set(textInputSession)
                    textInputSessionRef.element = textInputSession
                    textFieldState.e = textInputSession
                }
                `CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`()
            }
            6 -> {
                val r = captured1 as Ref.BooleanRef
                val navController = captured2 as NavControllerImpl
                val destination = captured3 as NavDestination
                val extraDataArgs = captured4 as Bundle
                val it = p1 as NavBackStackEntry
                // Case 6 sets the shared flag before navigating, so the flag reads true even if
                // the navigation call throws. The back-stack entry p1 and an empty list are passed
                // along with the destination and arguments.
                r.element = true
                navController.a(destination, extraDataArgs, it, emptyList())
                Unit
            }
            7 -> {
                val safeDeepLinkResolver = captured1 as DeepLinkResolver
                val intent = captured2 as Intent
                val activity = captured3 as Context
                val finalUrl = captured4 as String
                val it = p1 as AppCompatActivity
                // Case 7 does no resolving in this call. It builds a Runnable from the resolver,
                // intent, the activity argument, the captured context and the URL, and posts it to
                // the main looper, so the work runs on a later main-thread pass even when invoked
                // on the main thread.
                Handler(Looper.getMainLooper()).post(w_2(safeDeepLinkResolver, intent, it, activity, finalUrl))
                Unit
            }
            8 -> {
                val topPlaceable = captured1 as Placeable
                val titlePlaceable = captured2 as Placeable?
                val strategy = (captured3 as CollapsibleVideoHeaderMeasurePolicy).measurementStrategy
                val contentPlaceable = captured4 as Placeable
                val it = p1 as Placeable.PlacementScope
                // Case 8 places every child at x = 0: the top one at y = 0, the optional title at
                // strategy.titleOffset and the content at strategy.contentOffset. The title step
                // is skipped when titlePlaceable is null.
                it.k(topPlaceable, 0, 0, 1f)
                if (titlePlaceable != null) it.k(titlePlaceable, 0, strategy.titleOffset, 0.90f)
                Placeable.PlacementScope.u(it, contentPlaceable, 0, strategy.contentOffset)
                Unit
            }
            9 -> {
                val layoutResult = captured1 as MutableState<TextLayoutResult?>
                val annotatedText = captured2 as AnnotatedString
                val onClick = captured3 as Function2<Any?, Any?, Any?>
                val teamInfo = captured4 as SuspendedTeamInfo
                val it = p1 as Offset
                // Case 9 ignores taps until a TextLayoutResult has been stored in the state, so
                // taps before the first layout do nothing.
                val text = layoutResult.value
                if (text != null) {
                    // The computed offset is used as both bounds of the annotatedText.c query, and
                    // only the first result is checked. onClick runs only when that result's d
                    // equals "URL", and it receives the team info and annotatedText.b.
                    val offset = text.b.g(it.a)
                    val range = annotatedText.c(offset, offset).firstOrNull()
                    if (range != null && range.d == "URL") {
                        onClick.invoke(teamInfo, annotatedText.b)
                    }
                }
                Unit
            }
            10 -> {
                val videoPlayerManager = captured1 as VideoPlayerManager
                val isPlaying = captured2 as MutableState<Boolean>
                val viewModel = captured3 as VideoPlayerViewModel
                val onRenderView = captured4 as RenderListener
                // Case 10 builds one listener and gives it to the manager and, if a player already
                // exists, to that player as well. A player created after this call is not set
                // here. The dispose object built around the manager is returned.
                val playerListener = `VideoPlayerComponentKt$VideoPlayerComponent$11$1$playerListener$1`(isPlaying, viewModel, videoPlayerManager, onRenderView)
                videoPlayerManager.playerListener = playerListener
                val player = videoPlayerManager.player
                if (player != null) {
                    player.setPlayerListener(playerListener)
                }
                `VideoPlayerComponentKt$VideoPlayerComponent$lambda$14$0$$inlined$onDispose$1`(videoPlayerManager)
            }
            11 -> {
                val onNavigate = captured2 as Function3<Any?, Any?, Any?, Any?>
                val context = captured3 as Context
                val galleryItems = captured1 as java.util.ArrayList<*>
                val item = captured4 as HeaderMediaContentItem
                // Case 11 takes the selected index. A fresh GalleryItem is built on each call from
                // the whole captured list and the item's competitionId, with null in its middle
                // argument.
                val currentIndex = p1 as Int
                onNavigate.invoke(context, currentIndex, GalleryItem(galleryItems, null, item.competitionId))
                Unit
            }
            12 -> {
                val onAnswerClick = captured1 as Function3<Any?, Any?, Any?, Any?>
                val id = captured2 as String
                val articleId = captured3 as String
                val answer = captured4 as PollCardUiModel.PollAnswerData
                // Case 12 ignores p1 and returns the Modifier produced by ClickableKt.d. The click
                // action passed to it captures the callback, both ids and the answer.
                val clickAction = FourValueSupplier(5, onAnswerClick, id, articleId, answer)
                ClickableKt.d(15, Modifier, null, clickAction, false)
            }
            13 -> {
                val state = captured1 as InTheZoneScreenState
                val themeLocal = captured2 as Theme
                val pagingItems = captured3 as State<*>
                val viewModel = captured4 as IInTheZoneScreenViewModel
                val scope = p1 as LazyListScope
                val headerItems = state.headerItems
                // Case 13 adds a header item only when headerItems is non-null. The cards are
                // always added after it, so any header comes first in the list.
                if (headerItems != null) {
                    val headerContent = TwoValueComposableLambda(19, themeLocal, headerItems)
                    LazyListScope.f(scope, null, ComposableLambdaImpl(-1448900502, headerContent, true), 3)
                }
                val cards = state.cards
                // The card count is read once here. The contentType and itemContent objects both
                // wrap the same cards list, and an empty list adds no card items.
                val size = cards.size
                val contentType = `InTheZoneScreenKt$ContentBody$lambda$5$0$$inlined$itemsIndexed$default$2`(cards)
                val itemContent = `InTheZoneScreenKt$ContentBody$lambda$5$0$$inlined$itemsIndexed$default$3`(cards, pagingItems, viewModel)
                scope.b(size, null, contentType, ComposableLambdaImpl(2039820996, itemContent, true))
                Unit
            }
            14 -> {
                // Case 14 returns the created view model, passing the four captured strings in
                // slot order.
                val factory = p1 as MatchInfoScreenViewModelFactory
                factory.create(captured1 as String, captured2 as String, captured3 as String, captured4 as String)
            }
            15 -> {
                val onShare = captured1 as Function1<String, Unit>
                val shareContent = captured2 as String
                val onToggleVideo = captured3 as Function0<Unit>
                val onBack = captured4 as Function0<Unit>
                val type = p1 as ToolbarActionType
                // SHOW_VIDEO and HIDE_VIDEO both call the same toggle callback, so this code does
                // not decide the direction. Any other action type, PROFILE and ADD_FOLLOWING
                // included, does nothing here.
                when (type) {
                    ToolbarActionType.SHARE -> onShare.invoke(shareContent)
                    ToolbarActionType.SHOW_VIDEO -> onToggleVideo.invoke()
                    ToolbarActionType.HIDE_VIDEO -> onToggleVideo.invoke()
                    ToolbarActionType.BACK -> onBack.invoke()
                    else -> Unit
                }
                Unit
            }
            16 -> {
                val owner = captured1 as LifecycleOwner
                val analyticsCallback = captured2 as Function0<Unit>
                val videoPlayerManager2 = captured3 as VideoPlayerManager
                val isPlaying = captured4 as MutableState<Boolean>
                // Case 16 adds the observer to the owner's lifecycle at once. It returns a dispose
                // object holding both the owner and that observer.
                val observer = b_2(2, analyticsCallback, videoPlayerManager2, isPlaying)
                owner.lifecycle.a(observer)
                `MatchHeaderVideoPagerKt$NormalVideo$lambda$3$0$$inlined$onDispose$1`(owner, observer)
            }
            17 -> {
                val listenerY = captured1 as YouTubePlayerListener
                val lifecycleOwnerY = captured2 as LifecycleOwner
                val fullscreenListener = captured3 as `MatchHeaderYoutubePlayerKt$YoutubePlayer$fullScreenListener$1`
                val updateState2 = captured4 as Function1<Any?, Any?>
                val context = p1 as Context
                val youTubePlayerView = YouTubePlayerView(context)
                // Case 17 builds the player view from the context argument and returns it.
                // Automatic initialization is turned off before the manual setup. If
                // youTubePlayerView.c is still true at the check below, an IllegalStateException
                // is thrown before any listener, lifecycle observer or touch handler is attached.
                youTubePlayerView.setEnableAutomaticInitialization(false)
                val builder = IFramePlayerOptions.Builder(context)
                builder.a(0, "controls")
                builder.a(1, "fs")
                // The options object is built from the builder's accumulated a, after the
                // "controls" and "fs" entries have been added.
                val iframePlayerOptions = IFramePlayerOptions(builder.a)
                if (youTubePlayerView.c) {
                    throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.")
                }
                youTubePlayerView.b.a(listenerY, true, iframePlayerOptions, null)
                // The view itself becomes a lifecycle observer of the owner, and the fullscreen
                // listener goes into the view's a collection.
                lifecycleOwnerY.lifecycle.a(youTubePlayerView)
                youTubePlayerView.a.add(fullscreenListener)
                // The touch listener goes on the first child of the player's first child container
                val container = youTubePlayerView.children.first() as ViewGroup
                // first() throws NoSuchElementException when the view or its first child has no
                // children, and a non-ViewGroup first child fails the cast. This line therefore
                // needs the view's child hierarchy to exist already.
                container.children.first().setOnTouchListener(TouchCallbackListener(updateState2, 2))
                youTubePlayerView
            }
            18 -> {
                val factory5 = captured1 as PlayerDetailsViewModel.Factory
                val playerIds = captured2 as List<String>
                val playerId5 = captured3 as String
                val playerSlug5 = captured4 as String
                // Case 18 reorders its captured values, passing the id and slug first and the id
                // list last, and returns the created view model.
                factory5.create(playerId5, playerSlug5, playerIds)
            }
            19 -> {
                val listItems1 = captured1 as List<*>
                val scope = p1 as LazyListScope
                // Case 19 adds one lazy item per entry of the captured list. The string and both
                // callbacks are shared by every item's content, and an empty list adds nothing.
                val size = listItems1.size
                val contentType = `StatsDetailListScreenComponentKt$PlayerStatsDetailListScreenComponent_OadGlvw$lambda$2$0$0$$inlined$itemsIndexed$default$2`(listItems1)
                val itemContent = `StatsDetailListScreenComponentKt$PlayerStatsDetailListScreenComponent_OadGlvw$lambda$2$0$0$$inlined$itemsIndexed$default$3`(
                    listItems1,
                    captured2 as String,
                    captured3 as Function2<Any?, Any?, Unit>,
                    captured4 as Function1<Any?, Unit>
                )
                scope.b(size, null, contentType, ComposableLambdaImpl(2039820996, itemContent, true))
                Unit
            }
            20 -> {
                val group = captured1 as PlayerSelectorGroup
                val navController = captured2 as NavController
                val createNavigationDestination = captured3 as Function2<Any?, Any?, Unit>
                val itemPosition = captured4 as StatsComparisonItemPosition
                val scope = p1 as LazyListScope
                // Case 20 adds the players of a single group. The same navController, destination
                // builder and item position are shared by every item.
                val players = group.players
                val size = players.size
                val contentType = `PlayerSelectorGroupedContentKt$PlayerSelectorGroupedContent$lambda$0$0$1$0$1$0$0$$inlined$items$default$3`(players)
                val itemContent = `PlayerSelectorGroupedContentKt$PlayerSelectorGroupedContent$lambda$0$0$1$0$1$0$0$$inlined$items$default$4`(players, navController, createNavigationDestination, itemPosition)
                scope.b(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                Unit
            }
            21 -> {
                val selectorItems = captured1 as List<*>
                val navigationController3 = captured2 as NavController
                val selectedPlayerHandler = captured3 as Function2<Any?, Any?, Unit>
                val layoutPosition3 = captured4 as StatsComparisonItemPosition
                val scope = p1 as LazyListScope
                // Case 21 builds the same kind of item list over a flat list of items instead of a
                // group's players.
                val size = selectorItems.size
                val contentType = `PlayerSelectorPlainListContentKt$PlayerSelectorPlainListContent$lambda$0$0$$inlined$items$default$3`(selectorItems)
                val itemContent = `PlayerSelectorPlainListContentKt$PlayerSelectorPlainListContent$lambda$0$0$$inlined$items$default$4`(selectorItems, navigationController3, selectedPlayerHandler, layoutPosition3)
                scope.b(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                Unit
            }
            22 -> {
                val pagingItems_2 = captured1 as LazyPagingItems<Any>
                val competitionId_5 = captured2 as String
                val onPlayerClick_7 = captured3 as Function2<Any?, Any?, Unit>
                val onTeamClick_7 = captured4 as Function1<Any?, Unit>
                val scope = p1 as LazyListScope
                // Case 22 reads the item count once when the builder runs. Keys come from
                // LazyFoundationExtensionsKt.a with a StandingsFunction1Lambda selector, and the
                // key and itemContent objects both wrap the same paging items.
                val itemCount = pagingItems_2.b()
                val key = LazyFoundationExtensionsKt.a(pagingItems_2, StandingsFunction1Lambda(21))
                val itemContent = PagingItemContent(pagingItems_2, competitionId_5, onPlayerClick_7, onTeamClick_7)
                LazyListScope.i(scope, itemCount, key, ComposableLambdaImpl(1333200654, itemContent, true), 4)
                Unit
            }
            23 -> {
                val viewModel = captured1 as LandeLiaViewModel
                val navController2 = captured2 as NavHostController
                val selectedTab = captured3 as MutableIntState
                val items7 = captured4 as GeneralData
                val it = p1 as ToolbarActionType
                when (it) {
                    // PROFILE only tracks the button press and does not navigate.
                    ToolbarActionType.PROFILE -> viewModel.analyticsProfileBtn.track(null)
                    ToolbarActionType.ADD_FOLLOWING -> {
                        // If the selected index is not in tabs, the IndexOutOfBoundsException is
                        // caught and Gender.MALE is used instead. For example, index 3 with two
                        // tabs falls back to MALE.
                        val index = selectedTab.c()
                        val gender = try {
                            items7.tabs[index].gender
                        } catch (e: IndexOutOfBoundsException) {
                            Gender.MALE
                        }
                        // The route carries the gender's enum name, for example MALE for the
                        // fallback.
                        NavController.d(navController2, AddLandeLiaDestination.createRoute(gender.name), null, 6)
                    }
                    else -> Unit
                }
                Unit
            }
            // Cases 24 to 28 and the else branch each pass the four captured values in slot order,
            // then p1, straight to one helper, and return that helper's result.
            24 -> CardKt.handleCardToggle(captured1 as State<*>, captured2 as Context, captured3 as Params, captured4 as Bundle, p1 as Boolean)
            25 -> PagesDao_Impl.clearOtherWithConnection(
                captured1 as String,
                captured2 as PagesDao_Impl,
                captured3 as PageGroup.Type,
                captured4 as List<*>,
                p1 as SQLiteConnection
            )
            // Cases 26 and 27 call two different tracking helpers with the same Context, Bundle
            // and provider positions. Only the types of the second and third arguments differ.
            26 -> CalmeTraTracking.Companion.trackJsonEvent(
                captured1 as Context,
                captured2 as JSONObject,
                captured3 as String,
                captured4 as Bundle,
                p1 as AnalyticsProvider
            )
            27 -> CalmeTraTracking.Companion.trackProductEvent(
                captured1 as Context,
                captured2 as CalmeTraTracking.ProductEvent,
                captured3 as CalmeTraTracking.Product,
                captured4 as Bundle,
                p1 as AnalyticsProvider
            )
            28 -> GameCardKt.onIndexSelected(
                captured1 as Function0<Unit>,
                captured2 as MutableState<*>,
                captured3 as MutableState<*>,
                captured4 as MutableState<*>,
                p1 as Int
            )
            else -> GameCardKt.showSnackbarWithHaptic(
                captured1 as CoroutineScope,
                captured2 as HapticFeedback,
                captured3 as SnackbarHostState,
                captured4 as Resources,
                p1 as String
            )
        }
    }

    /**
     * Secondary constructor for case 11. It fixes caseId to 11 and stores galleryItems first,
     * onNavigate second, context third and item fourth, matching the casts in case 11, so callers
     * can pass the callback first.
     */
    constructor(
        onNavigate: Function3<Any?, Any?, Any?, Any?>,
        context: Context,
        galleryItems: java.util.ArrayList<*>,
        item: HeaderMediaContentItem
    ) : this(11, galleryItems, onNavigate, context, item)
}
