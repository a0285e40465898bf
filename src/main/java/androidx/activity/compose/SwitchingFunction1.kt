/*
 * Runs one of twenty-one different single-argument callbacks through a single Function1 type: each
 * instance holds an integer selector and five untyped slots, and invoke casts those slots to
 * whatever the chosen case needs. The constructors only fill the slots, and the meaning of a slot
 * changes from case to case, so the caller must store values whose runtime types match that case's
 * casts. A mismatch makes invoke throw ClassCastException at the first failing cast. The cases
 * cover DisposableEffect setup, lazy list and grid content building, prefetch size accounting,
 * cursor drawing, text input request filling, back-stack restoring, semantics and view model
 * factory calls.
 */
package androidx.activity.compose

import android.content.res.Resources
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.k0
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.internal.NavControllerImpl

import com.bradara.android.core.component.ui.compose.base.BaseComposableLambda
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.`AutoPlayVideoCardComponentKt$AutoPlayVideoCardComponent$5$callback$1`
import com.bradara.android.videoplayer.ui.compose.`AutoPlayVideoCardComponentKt$AutoPlayVideoCardComponent$lambda$5$$inlined$onDispose$1`
import com.bradara.android.videoplayer.viewmodel.AutoPlayVideoCardViewModel
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.components.tabs.TabsLambda
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.draw.pots.PotsScreenViewModel
import com.bradara.feature.draw.result.DrawResultLambda
import com.bradara.feature.draw.result.DrawResultViewModel
import com.bradara.feature.eidos.selritia.`SelritiaScreenKt$Content$lambda$5$2$0$$inlined$itemsIndexed$default$1`
import com.bradara.feature.eidos.selritia.`SelritiaScreenKt$Content$lambda$5$2$0$$inlined$itemsIndexed$default$2`
import com.bradara.feature.eidos.selritia.`SelritiaScreenKt$Content$lambda$5$2$0$$inlined$itemsIndexed$default$3`
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModel
import com.bradara.feature.eidos.selritia.SelritiaUiState
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPlacement
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitTeamAction
import com.bradara.feature.presentation.main.`ComposableSingletons$UefaTvScreenKt`
import com.bradara.feature.presentation.main.`UefaTvScreenKt$UefaTVScreenContent$lambda$9$0$0$$inlined$itemsIndexed$default$2`
import com.bradara.feature.presentation.main.`UefaTvScreenKt$UefaTVScreenContent$lambda$9$0$0$$inlined$itemsIndexed$default$3`
import com.bradara.feature.presentation.main.UefaTvViewModel
import com.bradara.feature.standings.compose.all.StandingsAllLambda
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.PlayerSelectorLambda
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.TeamSelectorScreenKt
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.TeamSelectorScreenModel
import com.bradara.feature.teamdetail.presentation.TeamDetailViewModel
import com.bradara.feature.uefatv.models.UefaTvUiModel
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.screens.HowToPlayKt
import com.bradara.calmetra.bracket.core.screens.LeaderboardKt
import com.bradara.calmetra.bracket.core.screens.QuestionsKt
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.viewmodel.LeaderboardViewModel
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.FriendsPredictionsKt
import com.bradara.calmetra.predictor.core.screens.h2h.MatchDayKt
import com.bradara.calmetra.predictor.core.ui.PredictionRowWithStatsKt
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// Shared body of several single-argument lambdas; selector picks which one runs.
class SwitchingFunction1 : Function1<Any?, Any?> {
    /**
     * Picks the branch of invoke: values 0 to 19 each have their own case, and any other value
     * falls into the final branch. Four of the constructors fix this value themselves rather than
     * taking it from the caller.
     */
    @JvmField val selector: Int
    /**
     * The five slots are set once and never reassigned. Their meaning depends on the selector,
     * since invoke casts them differently in each case, and most of those casts are to non-null
     * types.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val state: Any?
    @JvmField val quaternary: Any?

    constructor(selector: Int, state: MutableState<*>?, primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?) {
        // Parameter order differs from field order: state is declared before quaternary. Case 0
        // reads quaternary as the contract and state as the MutableState.
        this.selector = selector
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        // State may arrive null here, but cases 0 and 5 cast it to a non-null MutableState, so
        // those cases need a real value.
        this.state = state
        this.quaternary = quaternary
    }

    /**
     * Casts p1 to the type the chosen case expects and returns that branch's value. Most cases
     * return Unit. Cases 0 and 5 return the object built on their last line. Cases 7, 8 and 13
     * return what the factory creates. The delegating cases return whatever the called function
     * returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val holder = primary as ActivityResultLauncherHolder<Any?>
                val registry = secondary as ActivityResultRegistry
                val key = tertiary as String
                val contract = quaternary as ActivityResultContract<Any?, Any?>
                val state = this.state as MutableState<*>
                p1 as DisposableEffectScope
                // The registry's result is stored in holder before the object on the next line is
                // built from that same holder, so both refer to the launcher registered here. The
                // callback passed to the registry is built from state and the constant 0.
                holder.launcher = registry.register(key, contract, SwitchingActivityResultCallback(state, 0))
                // This object, built from the holder, is the value case 0 returns.
                `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$8$lambda$7$$inlined$onDispose$1`(holder)
            }
            1 -> {
                // When sizes is null, no total is recorded and the callback below never runs, even
                // when the counter matches.
                val sizes = primary as MutableList<Int>?
                val ref = secondary as Ref.IntRef
                val requests = tertiary as List<*>
                val function = quaternary as Function1<Any?, Any?>?
                val result = state as LazyGridMeasureResult
                val scope = p1 as LazyLayoutPrefetchState.PrefetchResultScope
                // The value returned by c() bounds the loop, and each index supplies one packed
                // Long from a(i).
                val count = scope.c()
                var total = 0
                // Sums the main-axis size of every prefetched placeable.
                for (i in 0 until count) {
                    // Each a(i) packs two 32-bit values into one Long. A vertical layout takes the
                    // low half and any other orientation takes the high half. For example,
                    // 0x0000000A00000014 adds 20 in a vertical grid and 10 in a horizontal one.
                    total += (if (result.q == Orientation.Vertical) scope.a(i) and 0xffffffffL else scope.a(i) shr 32).toInt()
                }
                // The total is appended before the counter check, so the list handed to the
                // callback already includes this call's total.
                sizes?.add(total)
                // The counter is compared before any increment. On the call where ref.element
                // already equals requests.size, the callback runs and the counter is left
                // unchanged, and every other call only increments it. With two requests and a
                // counter starting at 0, the third call fires the callback.
                if (ref.element == requests.size) {
                    if (function != null && sizes != null) {
                        // The whole accumulated list is wrapped and passed on each firing call. If
                        // function is null, the sizes are still recorded but nothing is notified.
                        function.invoke(LazyGridPrefetchResultScopeImpl(sizes))
                    }
                } else {
                    ref.element++
                }
                Unit
            }
            2 -> {
                val animationState = primary as CursorAnimationState
                val mapping = secondary as OffsetMapping
                val value = tertiary as TextFieldValue
                val textFieldState = quaternary as LegacyTextFieldState
                val brush = state as Brush
                val scope = p1 as ContentDrawScope
                // M0 is called on the scope before any cursor work. It therefore runs even when
                // alpha is zero and the cursor is skipped.
                scope.M0()
                val alpha = (animationState.c as SnapshotMutableFloatStateImpl).a()
                // Drawing is skipped only when alpha is exactly zero; any other value, however
                // small, draws the cursor with that alpha.
                if (alpha != 0.0f) {
                    val selection = value.b
                    // The high 32 bits of value.b go through the offset mapping, and the mapped
                    // offset is used to look up the cursor rectangle.
                    val offset = mapping.b((selection shr 32).toInt())
                    val proxy: TextLayoutResultProxy? = textFieldState.d()
                    val rect: Rect = if (proxy != null) {
                        proxy.a.c(offset)
                    } else {
                        // Without a layout proxy the cursor is placed from an empty rectangle at
                        // the origin. Top and bottom are then both 0, so the line has zero length.
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Thickness is floored to a whole number and raised to at least 1. For
                    // example, 2.7 becomes 2 and 0.4 becomes 1.
                    var thickness = Math.floor(scope.W1(TextFieldCursor_androidKt.a).toDouble()).toFloat()
                    if (thickness < 1.0f) {
                        thickness = 1.0f
                    }
                    val half = thickness / 2
                    // x is rect.a shifted right by half the thickness, then clamped so it stays at
                    // least half a thickness inside both edges.
                    var x = rect.a + half
                    // The upper limit is the high half of scope.c() read as float bits, minus half
                    // the thickness.
                    val maxX = Float.fromBits((scope.c() shr 32).toInt()) - half
                    if (x > maxX) {
                        x = maxX
                    }
                    // The lower clamp runs after the upper one, so when maxX falls below half, x
                    // still ends at half. With thickness 2 and rect.a of 0, x is 1 and stays 1.
                    if (x < half) {
                        x = half
                    }
                    // Odd widths are centred on a half pixel so the line stays sharp.
                    val centerX = if (thickness.toInt() % 2 == 1) {
                        // With thickness 3 and x 10.3 this gives 10.5. With thickness 2 the same x
                        // goes through rint and gives 10.0.
                        Math.floor(x.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(x.toDouble()).toFloat()
                    }
                    val top = rect.b
                    // Each point packs centerX's float bits into the high half and a y value's
                    // bits into the low half. Both points share centerX, so the line is vertical
                    // from rect.b down to rect.d.
                    val start = (centerX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = rect.d
                    // P1 gets the brush, both points, the thickness and the animated alpha. The
                    // other constant arguments are passed as they stand.
                    DrawScope.P1(scope, brush, start,
                            (centerX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                            thickness, 0, null, alpha, 432)
                }
                Unit
            }
            3 -> {
                val value = primary as TextFieldValue
                val adapter: LegacyPlatformTextInputServiceAdapter = secondary as AndroidLegacyPlatformTextInputServiceAdapter
                val options = tertiary as ImeOptions
                val keyboardAction = quaternary as k0
                val function = state as Function1<*, *>
                // The request is filled in place and the case returns Unit. The captured text
                // value, IME options, keyboard action and function go into fields h, i, c and d.
                val request = p1 as LegacyTextInputMethodRequest
                val node = adapter.a
                request.h = value
                request.i = options
                request.c = keyboardAction
                request.d = function
                // The node read from the adapter may be null. In that case e, f and g are all set
                // to null rather than keeping earlier values.
                request.e = node?.K0()
                request.f = node?.v0()
                request.g = node?.viewConfiguration
                Unit
            }
            4 -> {
                val popped = primary as Ref.BooleanRef
                val entries = secondary as ArrayList<NavBackStackEntry>
                val index = tertiary as Ref.IntRef
                val impl = quaternary as NavControllerImpl
                val bundle = state as Bundle?
                val entry = p1 as NavBackStackEntry
                // The flag is set before the lookup, so it becomes true even when the entry is not
                // found in the list.
                popped.element = true
                val indexOf = entries.indexOf(entry)
                val restored: List<NavBackStackEntry>
                // indexOf finds the first equal entry. A result of -1 leaves the shared index
                // untouched and passes an empty list.
                if (indexOf != -1) {
                    val element = index.element
                    val end = indexOf + 1
                    // Takes the entries from the stored index up to and including this one, then
                    // moves the index past it, so the next call continues from there. With entries
                    // A, B, C and D, index 1 and entry C, the list is B, C and the index becomes
                    // 3. subList returns a view backed by entries, and it throws if the index is
                    // already past end.
                    restored = entries.subList(element, end)
                    index.element = end
                } else {
                    restored = emptyList()
                }
                // a receives the entry's b value, the bundle (which may be null), the entry itself
                // and the list built above.
                impl.a(entry.b, bundle, entry, restored)
                Unit
            }
            5 -> {
                val manager = primary as VideoPlayerManager
                val asset = secondary as VideoAsset
                val model = tertiary as AutoPlayVideoCardViewModel
                val state = this.state as MutableState<*>
                val ref = quaternary as Ref.ObjectRef<*>
                p1 as DisposableEffectScope
                val callback = `AutoPlayVideoCardComponentKt$AutoPlayVideoCardComponent$5$callback$1`(manager,
                        asset, model, state)
                // The callback is added to the manager before the returned object is built. That
                // object gets the same callback instance along with ref, so it holds exactly what
                // was added.
                manager.addCallback(callback)
                `AutoPlayVideoCardComponentKt$AutoPlayVideoCardComponent$lambda$5$$inlined$onDispose$1`(manager,
                        callback, ref)
            }
            6 -> {
                val state = primary as State<Boolean>
                val model = secondary as VideoPlayerViewModel
                val progress = tertiary as MutableFloatState
                val target: FloatState = quaternary as MutableFloatState
                val animating = this.state as MutableState<Boolean>
                // On every call, the Animatable's e() value is copied into progress as a Float
                // before the comparison.
                progress.r(((p1 as Animatable<*, *>).e() as Number).toFloat())
                // The comparison uses exact float equality. The animating flag clears only when
                // progress equals target exactly, not merely when it is close.
                if (progress.a() == target.a()) {
                    animating.value = false
                    if (!state.value) {
                        // Playback is requested only when state's value is false. Otherwise the
                        // animating flag still clears, but play state is not touched.
                        model.updatePlayState(VideoPlayState.PLAYING, true)
                    }
                }
                Unit
            }
            7 -> {
                val factory = primary as PotsScreenViewModel.Factory
                // Field tertiary supplies the first argument and secondary the second. This matches
                // the constructor that takes tertiary before secondary, and swapping them passes
                // the strings in the wrong order. The same holds for cases 8 and 13.
                val firstValue = tertiary as String
                val secondValue = secondary as String
                val launcher = quaternary as ActivityResultLauncher<*>
                val flow = state as StateFlow<*>
                p1 as CreationExtras
                // Whatever the factory creates is returned as this case's value. The same pattern
                // applies to cases 8 and 13.
                factory.create(firstValue, secondValue, launcher, flow)
            }
            8 -> {
                val factory = primary as DrawResultViewModel.Factory
                val firstValue = tertiary as String
                val secondValue = secondary as String
                val launcher = quaternary as ActivityResultLauncher<*>
                val flow = state as StateFlow<*>
                p1 as CreationExtras
                factory.create(firstValue, secondValue, launcher, flow)
            }
            9 -> {
                val uiState = primary as SelritiaUiState
                val model = secondary as SelritiaScreenViewModel
                val function = tertiary as Function3<*, *, *, *>
                val function1 = quaternary as Function3<*, *, *, *>
                val state = this.state as MutableState<*>
                val scope = p1 as LazyListScope
                val items = uiState.items
                // TabsLambda(4) together with items builds the key object, and items alone build
                // the content type. The content object receives the view model, both Function3
                // values, state and the whole ui state.
                val keyLambda = TabsLambda(4)
                val size = items.size
                val key = `SelritiaScreenKt$Content$lambda$5$2$0$$inlined$itemsIndexed$default$1`(keyLambda,
                        items)
                val contentType = `SelritiaScreenKt$Content$lambda$5$2$0$$inlined$itemsIndexed$default$2`(items)
                val content = `SelritiaScreenKt$Content$lambda$5$2$0$$inlined$itemsIndexed$default$3`(items,
                        model, function, function1, state, uiState)
                // Adds one lazy item per element of items. The content is wrapped in
                // ComposableLambdaImpl, with the constant passed as it stands.
                scope.items(size, key, contentType, ComposableLambdaImpl(2039820996, content, true))
                Unit
            }
            10 -> {
                val description = tertiary as String
                val placement = primary as MatchUnitPlacement
                val model = secondary as MatchUnitUiModel
                val firstLabel = quaternary as String
                val secondLabel = state as String
                val receiver = p1 as SemanticsPropertyReceiver
                // The description string is passed to i, then o is called with 0. After that, j
                // receives the action list built below.
                SemanticsPropertiesKt.i(receiver, description)
                SemanticsPropertiesKt.o(receiver, 0)
                val header = MatchUnitPlacement.MATCH_DETAIL_HEADER
                // An action is built only for the match-detail header placement, and only for a
                // team whose data is MatchUnitTeamData. listOfNotNull drops the rest, so j may
                // receive an empty list. For a header whose first team qualifies and second does
                // not, one action labelled firstLabel is passed.
                SemanticsPropertiesKt.j(receiver, listOfNotNull(
                        if (placement == header && model.teams.first is MatchUnitTeamData)
                            CustomAccessibilityAction(firstLabel, MatchUnitTeamAction(model, 0)) else null,
                        if (placement == header && model.teams.second is MatchUnitTeamData)
                            CustomAccessibilityAction(secondLabel, MatchUnitTeamAction(model, 1)) else null))
                Unit
            }
            11 -> {
                val model = primary as UefaTvUiModel
                val list = secondary as List<*>
                val state = this.state as MutableState<*>
                val state1 = tertiary as State<*>
                val viewModel = quaternary as UefaTvViewModel
                val scope = p1 as LazyListScope
                // The header item is added only when the top section has items. The header lambda
                // gets both states, the ui model and the view model.
                if (!model.topSection.items.isEmpty()) {
                    val header = BaseComposableLambda(11, state, state1, model, viewModel)
                    LazyListScope.f(scope, null, ComposableLambdaImpl(-1593113889, header, true), 3)
                }
                // The rows come from list, not from the model's sections, and no key function is
                // given for them.
                val size = list.size
                val contentType = `UefaTvScreenKt$UefaTVScreenContent$lambda$9$0$0$$inlined$itemsIndexed$default$2`(list)
                val content = `UefaTvScreenKt$UefaTVScreenContent$lambda$9$0$0$$inlined$itemsIndexed$default$3`(list,
                        viewModel)
                scope.items(size, null, contentType, ComposableLambdaImpl(2039820996, content, true))
                // A trailing item from the singletons holder is always appended, even when list is
                // empty.
                LazyListScope.f(scope, null, `ComposableSingletons$UefaTvScreenKt`.a, 3)
                Unit
            }
            12 -> {
                val filterActive = primary as State<Boolean>
                val model = secondary as TeamSelectorScreenModel
                val filteredTeams = tertiary as State<*>
                val controller = quaternary as NavController
                val function = state as Function2<*, *, *>
                val scope = p1 as LazyGridScope
                // While the filter is active, only the filtered teams are listed. The selected
                // item and every section below are skipped.
                if (filterActive.value) {
                    TeamSelectorScreenKt.teamItems(scope, model.position, filteredTeams.value as List<*>, controller, function)
                } else {
                    val selectedItem = model.selectedItem
                    val knockedOutTeams = model.knockedOutTeams
                    val playingTeams = model.playingTeams
                    val userTeams = model.userTeams
                    val position = model.position
                    // A selected item, when present, comes first as a spanned grid item, ahead of
                    // any section.
                    if (selectedItem != null) {
                        val span = StandingsAllLambda(14)
                        val content = PlayerSelectorLambda(1, controller, position, selectedItem, function)
                        LazyGridScope.g(scope, span, ComposableLambdaImpl(-946254655, content, true), 5)
                    }
                    // With showAllTeams, a single section is built from the filtered teams.
                    // Otherwise up to three sections follow, in the order user teams, playing
                    // teams, knocked-out teams. Each section is skipped when its list is empty,
                    // and each is preceded by a divider and a header.
                    if (model.showAllTeams) {
                        TeamSelectorScreenKt.divider(scope)
                        TeamSelectorScreenKt.sectionHeader(scope,
                                com.bradara.euro2016.R.string.onboarding_following_clubs_section_all_teams)
                        TeamSelectorScreenKt.teamItems(scope, position, filteredTeams.value as List<*>, controller, function)
                    } else {
                        if (!userTeams.isEmpty()) {
                            TeamSelectorScreenKt.divider(scope)
                            TeamSelectorScreenKt.sectionHeader(scope,
                                    com.bradara.euro2016.R.string.player_ranking_filters_your_teams)
                            TeamSelectorScreenKt.teamItems(scope, position, userTeams, controller, function)
                        }
                        if (!(playingTeams as Collection<*>).isEmpty()) {
                            TeamSelectorScreenKt.divider(scope)
                            TeamSelectorScreenKt.sectionHeader(scope,
                                    com.bradara.euro2016.R.string.onboarding_following_clubs_section_teams_playing)
                            TeamSelectorScreenKt.teamItems(scope, position, playingTeams, controller, function)
                        }
                        if (!(knockedOutTeams as Collection<*>).isEmpty()) {
                            TeamSelectorScreenKt.divider(scope)
                            TeamSelectorScreenKt.sectionHeader(scope,
                                    com.bradara.euro2016.R.string.onboarding_following_clubs_section_teams_knocked_out)
                            TeamSelectorScreenKt.teamItems(scope, position, knockedOutTeams, controller, function)
                        }
                    }
                }
                // The footer is decided by the filtered list even when the filter is inactive. It
                // appears only if that list is non-empty and footerText is non-null.
                if (!(filteredTeams.value as Collection<*>).isEmpty()) {
                    val footerText = model.footerText
                    if (footerText != null) {
                        val span = StandingsAllLambda(16)
                        val content = DrawResultLambda(footerText, 2)
                        LazyGridScope.g(scope, span, ComposableLambdaImpl(-949338968, content, true), 5)
                    }
                }
                Unit
            }
            13 -> {
                val factory = primary as TeamDetailViewModel.Factory
                val firstValue = tertiary as String
                val secondValue = secondary as String
                val tab = quaternary as TeamDetailTab
                val function = state as Function2<*, *, *>
                p1 as CreationExtras
                factory.create(firstValue, secondValue, tab, function)
            }
            // This case and the ones after it pass the slots straight to a top-level function,
            // with p1 last, and return its result. Check which slot feeds each parameter, because
            // several do not follow slot order.
            14 -> HowToPlayKt.howToPlayContent(primary as List<*>, secondary as State<*>, tertiary as String, quaternary as MainViewModel, state as Function1<*, *>,
                    p1 as LazyListScope)
            15 -> LeaderboardKt.leaderboardContent(primary as LeaderboardViewModel, secondary as TrackingData, tertiary as Screen, quaternary as Function0<*>,
                    state as Function1<*, *>, p1 as LazyListScope)
            // In this case state is cast to API rather than to any state type.
            16 -> QuestionsKt.questionsContent(primary as State<*>, secondary as TrackingData, tertiary as MainViewModel, quaternary as DB, state as API, p1 as LazyListScope)
            // The DB and TrackingData here are the predictor package's types, not the bracket ones
            // imported above. state must hold a MutableIntState.
            17 -> FriendsPredictionsKt.onToggleChanged(primary as CoroutineScope, secondary as com.bradara.calmetra.predictor.core.db.DB,
                    tertiary as com.bradara.calmetra.predictor.core.util.TrackingData, quaternary as State<*>, state as MutableIntState,
                    p1 as Boolean)
            // The function reads state first and quaternary before tertiary, which matches the
            // field layout of the constructor that fixes selector 18.
            18 -> MatchDayKt.matchDayContent(state as MutableState<*>, primary as State<*>, secondary as State<*>, quaternary as FriendsPredictionsViewModel, tertiary as String,
                    p1 as LazyListScope)
            // The PredictionStruct arrives as p1. In the final branch below, state comes before
            // quaternary, so the first MutableState parameter is read from state.
            19 -> com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt.onPredictionChanged(primary as Function3<*, *, *, *>,
                    secondary as MatchWithData, tertiary as Function2<*, *, *>, quaternary as Resources, state as SnackbarHostState, p1 as PredictionStruct)
            else -> PredictionRowWithStatsKt.onStatsLoaded(primary as com.bradara.calmetra.predictor.core.util.TrackingData,
                    secondary as com.bradara.calmetra.predictor.core.util.Screen, tertiary as Event, state as MutableState<*>,
                    quaternary as MutableState<*>, p1 as List<*>)
        }
    }

    /**
     * Every argument is nullable, but case 18 casts all five slots to non-null types. A null
     * argument therefore makes invoke throw.
     */
    constructor(state: MutableState<*>?, primary: MutableState<*>?, secondary: MutableState<*>?, viewModel: FriendsPredictionsViewModel?, tertiary: String?) {
        // The fields are laid out for case 18, which passes state first and tertiary as the
        // String.
        this.selector = 18
        this.state = state
        this.primary = primary
        this.secondary = secondary
        this.quaternary = viewModel
        this.tertiary = tertiary
    }

    /**
     * Every argument is nullable, but case 11 casts all five slots to non-null types. A null
     * argument therefore makes invoke throw.
     */
    constructor(model: UefaTvUiModel?, list: List<*>?, state: MutableState<*>?, state1: State<*>?, viewModel: UefaTvViewModel?) {
        // The fields are laid out for case 11, where tertiary is the State and quaternary the view
        // model.
        this.selector = 11
        this.primary = model
        this.secondary = list
        this.state = state
        this.tertiary = state1
        this.quaternary = viewModel
    }

    /**
     * Arguments map one to one onto the slots of the same name, with the selector passed last.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, state: Any?, selector: Int) {
        this.selector = selector
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.state = state
    }

    /**
     * The parameter list puts tertiary before secondary while the fields keep their names, so the
     * first string argument lands in tertiary.
     */
    constructor(primary: Any?, tertiary: String?, secondary: String?, quaternary: Any?, state: Any?, selector: Int) {
        this.selector = selector
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
        this.quaternary = quaternary
        this.state = state
    }

    constructor(description: String?, placement: MatchUnitPlacement?, model: MatchUnitUiModel?, firstLabel: String?, secondLabel: String?) {
        // The fields are laid out for case 10, where tertiary holds the description and quaternary
        // and state the two action labels.
        this.selector = 10
        this.tertiary = description
        this.primary = placement
        this.secondary = model
        this.quaternary = firstLabel
        this.state = secondLabel
    }

    /**
     * sizes and function may be null, which case 1 tolerates. ref, requests and result must be
     * non-null for that case.
     */
    constructor(sizes: ArrayList<*>?, ref: Ref.IntRef?, requests: List<*>?, function: Function1<*, *>?, selector: Int, result: LazyGridMeasureResult?) {
        // The selector argument is not stored; the selector field is always 1 for this constructor.
        this.selector = 1
        this.primary = sizes
        this.secondary = ref
        this.tertiary = requests
        this.quaternary = function
        this.state = result
    }
}
