/*
 * Implements one Function1 whose body is chosen by an integer kind fixed at construction, so one
 * class stands in for many unrelated one-argument callbacks: scroll-delta handling for lazy lists
 * and grids, text-selection bounds, layer and semantics updates, font resolution, cache flags, and
 * UI callbacks that forward to view models, navigation, the clipboard or a list builder. Each
 * instance carries one captured value, and invoke casts that value and the argument to the types
 * its branch expects, so a caller passing another type gets a ClassCastException. Branches share
 * no state with each other; any state lives in the captured object. Side-effect branches return
 * Unit, while the others return the computed value.
 */
package androidx.compose.animation.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.lazy.`LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1`
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.OffsetMapping
import androidx.datastore.core.CorruptionException
import androidx.savedstate.SavedStateReader

import coil.disk.DiskLruCache

import coil3.transform.Transformation

import com.google.accompanist.permissions.MutablePermissionState
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.history.components.HistoryComponentsLambda
import com.bradara.android.core.history.presentation.hub.HistoryHubViewModel
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.feature.audiodescriptive.ui.models.LiveAudioDescriptiveGroupUiModel
import com.bradara.feature.browser.InAppBrowserViewModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.snackbar.SnackbarDuration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.panenka.compose.UefaRoundCornersSizes
import com.bradara.feature.core.utils.connectivity.ConnectionState
import com.bradara.feature.eidos.gallery.screen.`GalleryScreenKt$GalleryScreen$lambda$1$1$0$$inlined$itemsIndexed$default$2`
import com.bradara.feature.eidos.gallery.screen.`GalleryScreenKt$GalleryScreen$lambda$1$1$0$$inlined$itemsIndexed$default$3`
import com.bradara.feature.eidos.gallery.screen.GalleryViewModel
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelritiaScreenViewModel

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.channels.ProducerScope

/**
 * Function1 shared by several lambdas: [kind] selects the lambda body and [value] holds the value it
 * captured.
 */
class CapturedValueLambda(@JvmField val value: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Copies kind and value into locals once, then runs exactly one branch; unchecked casts are
     * needed because the captured value is stored as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        val kind = this.kind
        val value = this.value
        return when (kind) {
            // Calls invoke on the captured value with two things read from the animation scope:
            // the current value of its e state and the a field of its f vector.
            0 -> {
                val u1 = value as u
                val scope = argument as AnimationScope<*, *>
                u1.invoke((scope.e as SnapshotMutableStateImpl<*>).value, (scope.f as AnimationVector1D).a)
                Unit
            }
            // Kinds 1 to 4 forward to a helper on the captured object; kinds 2 and 4 pass a Float
            // scroll delta, while kinds 1 and 3 pass an Int.
            1 -> LazyListMeasuredItemProvider.d(
                value as `LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1`,
                argument as Int
            )
            2 -> LazyListState.d(value as LazyListState, argument as Float)
            3 -> (value as LazyGridSpanLayoutProvider).c(argument as Int)
            4 -> LazyGridState.d(value as LazyGridState, argument as Float)
            // Scroll handler for a staggered grid: the delta is negated on entry and the consumed
            // amount is negated on return. For example, an argument of 10 gives delta -10, and if
            // all of it is consumed the result is 10.
            5 -> {
                val state = value as LazyStaggeredGridState
                var delta = -(argument as Float)
                var consumed = 0.0f
                val layoutInfoState: MutableState<*> = state.d
                // A negative delta needs canScrollForward and a positive one needs
                // canScrollBackward; otherwise consumed stays 0 and nothing in the state changes.
                if ((!(delta < 0.0f) || state.canScrollForward) && (!(delta > 0.0f) || state.canScrollBackward)) {
                    if (!(Math.abs(state.m) <= 0.5f)) {
                        androidx.compose.foundation.internal.c("entered drag with non-zero pending scroll")
                    }
                    // The delta is added to state.m, and a measure is attempted only once that
                    // total exceeds half a pixel, so small drags are banked. For example, 0.3 plus
                    // 0.1 gives 0.4 and no measure, and adding 0.2 more gives 0.6, which rounds to
                    // 1 pixel.
                    state.m += delta
                    if (Math.abs(state.m) > 0.5f) {
                        val pending = state.m
                        val pendingPixels = pending.roundToInt()
                        val layoutInfoImpl = layoutInfoState as SnapshotMutableStateImpl<Any?>
                        // Tries to shift the current measure result by the whole-pixel amount
                        // instead of remeasuring; a null result means it cannot be shifted in
                        // place.
                        var result: LazyStaggeredGridMeasureResult? = (layoutInfoImpl.value as LazyStaggeredGridMeasureResult)
                            .a(pendingPixels, !state.a)
                        if (result != null) {
                            // When state.b is present it must be shifted too. If that shift fails,
                            // the main result is dropped as well, so the two stay consistent and
                            // the fallback path below runs.
                            val approachResult = state.b
                            if (approachResult != null) {
                                val shiftedApproachResult = approachResult.a(pendingPixels, true)
                                if (shiftedApproachResult != null) {
                                    state.b = shiftedApproachResult
                                } else {
                                    result = null
                                }
                            }
                        }
                        if (result != null) {
                            val lookahead = state.a
                            val scrollPosition: LazyStaggeredGridScrollPosition = state.c
                            if (!lookahead && lookahead) {
                                state.b = result
                            } else {
                                if (lookahead) {
                                    state.a = true
                                }
                                // Only the part the result reports in c is removed from the
                                // pending total. For example, pending 0.6 with c = 1 leaves m at
                                // -0.4.
                                val pendingBefore = state.m
                                val consumedScroll = result.c
                                val firstIndices = result.a
                                val firstOffsets = result.b
                                state.m = pendingBefore - consumedScroll
                                // Publishes the shifted result and copies its first-item offsets
                                // into the scroll position before the derived scroll flags are
                                // recomputed from them.
                                layoutInfoImpl.value = result
                                scrollPosition.d = firstOffsets
                                val scrollOffset = LazyStaggeredGridScrollPosition.b(scrollPosition.b, firstOffsets)
                                (scrollPosition.e as SnapshotMutableIntStateImpl).h(scrollOffset)
                                // canScrollBackward is false only when the first index is 0 and
                                // its offset is not positive. For example, index 0 with offset 12
                                // gives true, and index 0 with offset 0 gives false.
                                val canScrollBackward = firstIndices[0] != 0 || firstOffsets[0] > 0
                                (state.g as SnapshotMutableStateImpl<Any?>).value = canScrollBackward
                                val canScrollForward = result.f
                                (state.f as SnapshotMutableStateImpl<Any?>).value = canScrollForward
                                if (lookahead) {
                                    state.s.a(result.e, result.k, result.t)
                                }
                            }
                            // Invalidates observers of state.q, then reports the amount actually
                            // applied, which is the pending value before the shift minus what is
                            // still left in m.
                            ObservableScopeInvalidator.b(state.q)
                            state.a(pending - state.m, result)
                        } else {
                            // Fallback when no shifted result exists: calls d on the remeasurement
                            // if one is set, then reports against the layout result already
                            // published.
                            val remeasurement: Remeasurement? = state.h
                            if (remeasurement != null) {
                                remeasurement.d()
                            }
                            state.a(pending - state.m, layoutInfoImpl.value as LazyStaggeredGridMeasureResult)
                        }
                    }
                    // Any remainder above half a pixel counts as not consumed: it is taken off the
                    // delta and cleared, so the next drag starts with nothing pending. For
                    // example, delta -10 with m left at -3 gives consumed -7 and a return of 7.
                    if (!(Math.abs(state.m) <= 0.5f)) {
                        delta -= state.m
                        state.m = 0.0f
                    }
                    // If no measure ran because the total stayed within half a pixel, the whole
                    // delta counts as consumed even though it is only banked in m.
                    consumed = delta
                }
                -consumed
            }
            6 -> {
                // Wraps the captured provider in the dispose-handle object and returns it.
                val provider = value as BasicTextContextMenuProvider
                `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`(provider)
            }
            7 -> throw NullPointerException()
            // Computes the selection's bounding rectangle in the coordinates given as the
            // argument; it falls back to Rect.e when there is no usable field state or the final
            // check fails.
            8 -> {
                val manager = value as TextFieldSelectionManager
                val coordinates = argument as LayoutCoordinates
                var textFieldState: LegacyTextFieldState? = manager.d
                var bounds = Rect.e
                val rect: Rect
                if (textFieldState != null) {
                    // A field state whose p flag is set is handled as if there were no state,
                    // giving the fallback rectangle.
                    if (textFieldState.p) {
                        textFieldState = null
                    }
                    if (textFieldState != null) {
                        val offsetMapping: OffsetMapping = manager.b
                        // Selection start and end are passed through the offset mapping before
                        // they are used to look up layout lines.
                        val startOffset = offsetMapping.b(manager.p().b.start)
                        val endOffset = manager.b.b(manager.p().b.end)
                        // Each handle's position is mapped through the field coordinates with B;
                        // if those coordinates are absent the handle sits at the origin.
                        val startHandle = manager.d?.c()?.B(manager.n(true)) ?: Offset(0.0f, 0.0f)
                        val endHandle = manager.d?.c()?.B(manager.n(false)) ?: Offset(0.0f, 0.0f)
                        val startCoordinates = manager.d?.c()
                        // Finds the top of the text line at each selection end, mapped through the
                        // same coordinates; without a layout proxy the line top is 0.
                        val startTop = if (startCoordinates != null) {
                            val proxy: TextLayoutResultProxy? = textFieldState.d()
                            val lineTop = if (proxy != null) proxy.a.c(startOffset).b else 0.0f
                            startCoordinates.B(Offset(0.0f, lineTop)).y
                        } else {
                            0.0f
                        }
                        var endTop = 0.0f
                        val endCoordinates = manager.d?.c()
                        if (endCoordinates != null) {
                            val proxy: TextLayoutResultProxy? = textFieldState.d()
                            val lineTop = if (proxy != null) proxy.a.c(endOffset).b else 0.0f
                            endTop = endCoordinates.B(Offset(0.0f, lineTop)).y
                        }
                        // The rectangle spans both handles horizontally and runs from the higher
                        // line top down past the lower handle. For example, density 2 with handle
                        // y values 100 and 140 gives a bottom of 190.
                        val left = Math.min(startHandle.x, endHandle.x)
                        val right = Math.max(startHandle.x, endHandle.x)
                        val top = Math.min(startTop, endTop)
                        val handlesBottom = Math.max(startHandle.y, endHandle.y)
                        // Leaves room below the handles: 25 dp in pixels.
                        val bottom = textFieldState.a.g.density * 25 + handlesBottom
                        rect = Rect(left, top, right, bottom)
                    } else {
                        rect = bounds
                    }
                } else {
                    rect = bounds
                }
                // Field coordinates are required here, even on the fallback path.
                val fieldCoordinates = manager.d?.c()
                    ?: androidx.compose.foundation.internal.d("Required value was null.")
                // The rectangle is moved only when j() holds for both coordinates: its f() corner
                // is passed through F against the field's root coordinates and paired with e().
                if (fieldCoordinates.j() && coordinates.j()) {
                    val topLeft = rect.f()
                    bounds = Rect(coordinates.F(fieldCoordinates.findRootCoordinates(), topLeft), rect.e())
                }
                bounds
            }
            // Sets g on the layer to the e float minus the layer height. For example, 300 and a
            // height of 80 give 220.
            9 -> {
                val state = value as PullRefreshState
                val scope = argument as GraphicsLayerScope
                scope.g((state.e as SnapshotMutableFloatStateImpl).a() - scope.c().height)
                Unit
            }
            10 -> {
                val producer = value as FloatProducer
                val receiver = argument as SemanticsPropertyReceiver
                // Only a positive value publishes progress info on a 0 to 1 range; zero or
                // negative values leave the semantics untouched. The producer is read again for
                // the value itself.
                if (producer.invoke() > 0.0f) {
                    receiver.progressBarRangeInfo = ProgressBarRangeInfo(producer.invoke(), 0.0f..1.0f)
                }
                Unit
            }
            // Resolves a copy of the request whose first field is null, keeping weight, style,
            // synthesis and cache key, and returns the resolved value.
            11 -> {
                val resolver = value as FontFamilyResolverImpl
                val request = argument as TypefaceRequest
                val fontWeight: FontWeight = request.b
                val fontStyle = request.c
                val fontSynthesis = request.d
                val cacheKey = request.e
                resolver.b(TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).value
            }
            // Returns the negation of what SavedStateReader.a reports for this key in the captured
            // bundle.
            12 -> {
                val bundle = value as Bundle
                val key = argument as String
                SavedStateReader.a(bundle, key).not()
            }
            // Kinds 13 and 14 set the same kind of flag on two different cache types and return
            // Unit.
            13 -> {
                val cache = value as DiskLruCache
                cache.k = true
                Unit
            }
            14 -> {
                val cache = value as coil3.disk.DiskLruCache
                cache.l = true
                Unit
            }
            // Builds labels of the form "count:a()". The captured counter is read before it is
            // incremented, so successive calls give "0:...", then "1:...". The counter is shared
            // by every call on this instance.
            15 -> {
                val counter = value as Ref.IntRef
                val transformation = argument as Transformation
                "${counter.element++}:${transformation.a()}"
            }
            16 -> {
                val state = value as MutablePermissionState
                state.d()
                Unit
            }
            // On corrupted session data, logs a warning and returns fresh data built from
            // serializer.a.a(null) with the other two fields null, so reading can continue.
            17 -> {
                val serializer = value as SessionDataSerializer
                val exception = argument as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                SessionData(serializer.a.a(null), null, null)
            }
            // Calls d on the player with the captured listener.
            18 -> {
                val listener = value as YouTubePlayerListener
                val player = argument as YouTubePlayer
                player.d(listener)
                Unit
            }
            19 -> {
                (value as HistoryHubViewModel).onIndexSelected(argument as Int)
                Unit
            }
            20 -> {
                // Starts the captured intent from the activity passed as the argument.
                val intent = value as Intent
                val context: Context = argument as AppCompatActivity
                context.startActivity(intent)
                Unit
            }
            21 -> {
                val repository = value as ItemRepository
                val competition = argument as Competition
                // Returns the competition id, followed by the invitee's competition id when the
                // competition's configuration names an invitee. For example, with an invitee the
                // list has two ids, and without one it has one.
                val invitee: Invitee? = repository.competitionService.getCompetitionInfo(competition).configuration.invitee
                invitee?.let { listOf(competition.competitionId, it.competitionId) }
                    ?: listOf(competition.competitionId)
            }
            22 -> {
                val model = value as AudioDescriptiveViewModel
                val item = argument as LiveAudioDescriptiveGroupUiModel
                model.onItemSelected(item)
                Unit
            }
            23 -> {
                val model = value as InAppBrowserViewModel
                val navigator: Navigator = model.navigator
                val context: Context = model.context
                val type = argument as ToolbarActionType
                // Handles three toolbar actions; every other action type is ignored.
                when (type) {
                    ToolbarActionType.BACK -> navigator.navigateBack()
                    ToolbarActionType.OPEN_IN_BROWSER -> {
                        val url = model.url
                        // Opening in the browser happens only when the model has a URL; the
                        // tracking params pair that URL with a label string, and the call passes
                        // true and 4.
                        if (url != null) {
                            LinkNavigationHandler.handleLink(
                                model.linkNavigationHandler, url,
                                TrackingParams(
                                    url,
                                    context.getString(com.bradara.euro2016.R.string.core_lib_browser_open_link_in_browser)
                                ),
                                true, 4
                            )
                        }
                    }
                    ToolbarActionType.BROWSER_COPY_LINK -> {
                        // Copies the URL to the clipboard under a label from a string resource,
                        // then shows a short snackbar confirming the copy.
                        val manager = context.getSystemService("clipboard") as ClipboardManager
                        val label = model.stringResources.context.getString(com.bradara.euro2016.R.string.dynamic_link_domain)
                        manager.setPrimaryClip(ClipData.newPlainText(label, model.url))
                        navigator.showSnackbar(
                            SnackbarData(
                                ComposeStringBuilder(com.bradara.euro2016.R.string.core_lib_browser_link_copied),
                                SnackbarDuration.SHORT
                            )
                        )
                    }
                    else -> {}
                }
                Unit
            }
            24 -> {
                val sizes = value as UefaRoundCornersSizes
                val modifier = argument as Modifier
                // Clips only the two bottom corners, both using the m size from the captured
                // sizes.
                val radius = sizes.m
                modifier.clip(RoundedCornerShape(bottomEnd = radius, bottomStart = radius))
            }
            25 -> {
                val color = value as Color?
                val modifier = argument as Modifier
                // Paints the captured color as a background with a rectangle shape.
                modifier.background(color!!, RectangleShape)
            }
            26 -> {
                val service = value as SponsorsService
                // Returns a two-element list: the argument string followed by the main
                // competition's id.
                listOf(
                    argument as String,
                    service.getCompetition(SponsorsService.CompetitionSource.MAIN_COMPETITION).competitionId
                )
            }
            27 -> {
                (value as ProducerScope<ConnectionState>).g(argument as ConnectionState)
                Unit
            }
            28 -> {
                val model = value as GalleryViewModel
                val scope = argument as LazyListScope
                // The sponsor bar, when present, is added first as a single item under its own
                // key, so it comes before the gallery items.
                val sponsorBarData: SponsorBarComponentData? = model.sponsorBarData
                if (sponsorBarData != null) {
                    val key = sponsorBarData.key
                    val sponsorBarContent = HistoryComponentsLambda(sponsorBarData, 7)
                    scope.item(key, content = ComposableLambdaImpl(1636016846, sponsorBarContent, true))
                }
                val items = model.items as List<*>
                val size = items.size
                val contentType = `GalleryScreenKt$GalleryScreen$lambda$1$1$0$$inlined$itemsIndexed$default$2`(items)
                val itemContent = `GalleryScreenKt$GalleryScreen$lambda$1$1$0$$inlined$itemsIndexed$default$3`(items, model)
                // Adds one item per element of model.items with no keys; the content-type and
                // content lambdas both capture the list, and the content also captures the model.
                scope.items(size, null, contentType, ComposableLambdaImpl(2039820996, itemContent, true))
                Unit
            }
            else -> {
                // This branch handles every value of kind not matched above. BACK is the only
                // action it reacts to.
                val model = value as MultiMatchSelritiaScreenViewModel
                val type = argument as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> model.navigator.navigateBack()
                    else -> {}
                }
                Unit
            }
        }
    }
}
