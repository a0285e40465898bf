/*
 * Packs many small callbacks into one Function1 class: each instance holds an integer case number
 * and up to three captured values, and invoke casts those captures and its single argument to the
 * types that case expects before running the body. The cases cover sharing a line-up image, scroll
 * and fling steps, drag-stop velocity, view-binding updates, lifecycle and dispose effects,
 * accessibility labels, row placement, lazy list and grid content, constraint links, tab
 * selection, a view-model factory and footer height. Any case number outside 0 to 28 falls through
 * to the footer-height body. The captures and the argument must match the chosen case, or the
 * first failing cast throws ClassCastException. The secondary constructors fix the case number and
 * decide which parameter lands in which slot.
 */
package app.compose.dispatch

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.input.internal.TwoValueSupplier
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleEventEffect$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatch
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewItemsContent
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewItemsContentType
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewScreenDataModel
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewViewModel
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesItemsContent
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesItemsContentType
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesScreenDataModel
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesViewModel
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewItemsContent
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewItemsContentType
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewScreenDataModel
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewScreenSingletons
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewViewModel
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardDisposeResult
import com.bradara.android.videoplayer.ui.compose.MiniPlayerDisposeResult
import com.bradara.android.videoplayer.ui.compose.MiniPlayerStatusCallback
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.rankgraph.EmptyItemContract
import com.bradara.feature.common.components.snackbar.SnackbarDisposeResult
import com.bradara.feature.common.components.snackbar.SnackbarState
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.htmlformat.parseHtml
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.core.utils.toPixels
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.GalleryItem
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eventcompanion.subscreens.ECONoTicketsItemsContent
import com.bradara.feature.eventcompanion.subscreens.ECONoTicketsItemsContentType
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.subscreens.ECOYourTicketsItemsContent
import com.bradara.feature.eventcompanion.subscreens.ECOYourTicketsItemsContentType
import com.bradara.feature.eventcompanion.subscreens.PlaceItemLambda
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamItemsContent
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamItemsContentType
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreenStateModel
import com.bradara.feature.lineups.presentation.model.LineUpStatus
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.feature.match.presentation.matches.MatchesScreenViewModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.match.data.MatchesState
import com.bradara.feature.match.ui.match.data.MatchesTab
import contentlambdas.ComposableContentLambda
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/**
 * A single function object that runs one of several lambda bodies, chosen by [caseId],
 * on the captured values [first], [second] and [third].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Selects case 1 and stores node, job and scope in that order; animationState is accepted but
     * not kept in any slot.
     */
    constructor(node: ContentInViewNode, animationState: UpdatableAnimationState, job: Job, scope: NestedScrollScope) :
        this(1, node, job, scope)

    /**
     * Selects case 20 and stores item in the second slot and context in the third, which is the
     * order case 20 reads them back in.
     */
    constructor(listener: ArticleNavigationListener, context: Context, item: ArticleItem) :
        this(20, listener, item, context)

    /**
     * Selects case 2 and keeps the two float refs and the scroll scope; behavior is not stored.
     */
    constructor(lastValue: Ref.FloatRef, scrollScope: ScrollScope, velocity: Ref.FloatRef, behavior: DefaultFlingBehavior) :
        this(2, lastValue, scrollScope, velocity)

    /**
     * Most cases return Unit. Cases 7, 8, 14, 15 and 17 return a dispose result object, case 27
     * returns the value of factory.create, and case 5 throws instead of returning.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> {
                val status = first as LineUpStatus
                val context = third as Context
                val bitmap = arg as Bitmap
                // Tracking runs before any file work, so the share is tracked even when writing
                // the image or opening the chooser fails. For example, a match id of "123" yields
                // the event name "Share lineups - 123".
                val matchId = status.match.matchId()
                val eventName = "Share lineups - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", matchId, false)
                GlobalTrackerHelper.Share.track(ShareTrackingDefinition(eventName, "app generated image"))
                try {
                    val cacheDir = context.cacheDir
                    // The image goes to cacheDir/lineups/<matchId>.png. The result of mkdirs is
                    // not checked, and sharing the same match again overwrites the same file.
                    val directory = File(cacheDir, "lineups/")
                    directory.mkdirs()
                    val file = File(directory, matchId + ".png")
                    // use closes the stream even if compress throws. PNG is lossless, so the
                    // quality value of 100 is ignored by the platform.
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.flush()
                    }
                    // The authority is the package name plus ".provider" and must match a provider
                    // declared for this app. If it does not, getUriForFile throws and the general
                    // catch below handles it.
                    val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                    val builder = ShareCompat.IntentBuilder(context)
                    builder.setType("image/png")
                    builder.addStream(uriForFile)
                    builder.startChooser()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }

            // Runs one step of the animation that scrolls content into view. If the scope consumes
            // less than the requested delta, the animation job is cancelled.
            1 -> {
                val node = first as ContentInViewNode
                val job = second as Job
                val scope = third as NestedScrollScope
                val delta = arg as Float
                // The sign comes from a flag on the node. It is applied both to the outgoing delta
                // and to the consumed amount, so the comparison below is made in the caller's
                // direction.
                val sign = if (node.s) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = node.r
                val consumed = logic.i(logic.g(scope.b(logic.g(logic.j(scaled))))) * sign
                // Compares magnitudes only. For example, a delta of 10 with 6 consumed gives 6 <
                // 10, so the job is cancelled with a message that carries both numbers.
                if (abs(consumed) < abs(delta)) {
                    job.cancel(
                        CancellationException(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null
                        )
                    )
                }
                Unit
            }

            // Runs one fling frame. Only the movement since the previous frame is sent to
            // scrollBy.
            2 -> {
                val lastValue = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val velocity = third as Ref.FloatRef
                val animationScope = arg as AnimationScope<*, *>
                // The delta is the animated value now minus the value stored after the previous
                // frame. For example, values of 120 and then 150 send a delta of 30.
                val delta = ((animationScope.e as State<*>).value as Number).toFloat() - lastValue.element
                val consumed = scrollScope.scrollBy(delta)
                // Storing the current value after scrolling makes the next frame send only new
                // movement. Updating it before scrollBy would make every delta zero.
                lastValue.element = ((animationScope.e as State<*>).value as Number).toFloat()
                velocity.element = (animationScope.b() as Number).toFloat()
                // Reacts when more than half a pixel of the delta went unconsumed. For example, a
                // delta of 20 with 12 consumed leaves 8, which exceeds 0.5.
                if (abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                Unit
            }

            // Runs when a drag ends. It adds the last pointer change to the tracker, computes a
            // velocity clamped by a limit from the view configuration, and sends DragStopped to
            // the node's channel.
            3 -> {
                val tracker = first as VelocityTracker
                val pointerScope = second as PointerInputScope
                val node = third as DragGestureNode
                tracker.addPointerInputChange(arg as PointerInputChange, Offset.Zero)
                val velocityLimit = pointerScope.viewConfiguration.h()
                // The same limit is applied to both axes, taken from the pointer scope's view
                // configuration.
                val velocity = tracker.calculateVelocity(Velocity(velocityLimit, velocityLimit))
                tracker.c()
                // If the node has no channel, nothing is sent and the computed velocity is
                // discarded.
                val channel = node.w
                if (channel != null) {
                    // NaN velocity components are replaced by 0, so receivers never see NaN.
                    val stopVelocity = Velocity(
                        if (velocity.x.isNaN()) 0.0f else velocity.x,
                        if (velocity.y.isNaN()) 0.0f else velocity.y
                    )
                    // trySend does not suspend, and its result is ignored, so a full or closed
                    // channel silently drops the stop event.
                    channel.trySend(DragEvent.DragStopped(stopVelocity))
                }
                Unit
            }

            // The offset argument is only checked by the cast and is otherwise unused; the
            // supplier is invoked with no arguments.
            4 -> {
                val action = first as TwoValueSupplier
                arg as Offset
                action.invoke()
                Unit
            }

            5 -> {
                // The casts run first, so an argument of the wrong type raises ClassCastException
                // rather than the NullPointerException below.
                second as TextFieldSelectionState
                arg as Offset
                // This path always fails.
                throw NullPointerException()
            }

            6 -> {
                // Refreshes an existing binding view. The binding is read from the view's tag and
                // passed to onUpdate, and only ViewGroup roots then go through the fragment
                // manager step.
                val onUpdate = first as Function1<ViewBinding, Unit>
                val fragment = second as Fragment?
                val context = third as Context
                val view = arg as View
                // The cast is non-null, so a view without the binding_reference tag throws here
                // before onUpdate runs.
                val binding = view.getTag(R.id.binding_reference) as ViewBinding
                onUpdate(binding)
                val group = view as? ViewGroup
                if (group != null) {
                    // Prefers the fragment's child manager. It falls back to the activity's
                    // support manager when the context is a FragmentActivity, and is null
                    // otherwise.
                    val fragmentManager: FragmentManager? =
                        fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
                    AndroidViewBindingKt.c(group, androidx.compose.ui.viewinterop.a_2(fragmentManager, 1))
                }
                Unit
            }

            // Builds an observer from the event and the state, hands it to the owner's lifecycle,
            // and returns a dispose result that holds the same owner and observer.
            7 -> {
                val owner = first as LifecycleOwner
                val event = second as Lifecycle.Event
                val state = third as MutableState<*>
                arg as DisposableEffectScope
                val observer = androidx.lifecycle.c_2(1, event, state)
                owner.lifecycle.a(observer)
                `LifecycleEffectKt$LifecycleEventEffect$lambda$4$lambda$3$$inlined$onDispose$1`(owner, observer)
            }

            // Works like case 7, but one ObjectRef is shared by the observer and the dispose
            // result, so both see whatever value is stored in that single slot.
            8 -> {
                val owner = first as LifecycleOwner
                val scope = second as LifecycleResumePauseEffectScope
                val effect = third as Function1<*, *>
                arg as DisposableEffectScope
                val result = Ref.ObjectRef<Any?>()
                val observer = androidx.core.view.b_2(1, scope, result, effect)
                owner.lifecycle.a(observer)
                `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`(owner, observer, result)
            }

            // Picks the second capture when the state is true and the third when it is false, then
            // passes the chosen string to the semantics receiver.
            9 -> {
                val state = first as State<Boolean>
                val enabledLabel = second as String
                val disabledLabel = third as String
                val receiver = arg as SemanticsPropertyReceiver
                val label = when (state.value) {
                    true -> enabledLabel
                    false -> disabledLabel
                }
                SemanticsPropertiesKt.i(receiver, label)
                Unit
            }

            // Places three children in a row at y 0. The leading child sits at x 0, the middle one
            // after it and the trailing one after both. For example, widths of 40 and 100 put the
            // middle at 40 and the trailing at 140.
            10 -> {
                // Leading and trailing are read through refs when placement runs, so their
                // elements must already be set by measurement at that point.
                val leading = first as Ref.ObjectRef<Placeable>
                val middle = second as Placeable
                val trailing = third as Ref.ObjectRef<Placeable>
                val scope = arg as Placeable.PlacementScope
                Placeable.PlacementScope.m(scope, leading.element, 0, 0)
                scope.k(middle, leading.element.width, 0, 0.0f)
                scope.k(trailing.element, leading.element.width + middle.width, 0, 0.0f)
                Unit
            }

            // Adds one lazy item per model item: the count is the list size, the key is null and
            // the content type comes from the list. The content is wrapped in a composable lambda
            // with a fixed key and tracking on.
            11 -> {
                val model = first as HistoryOverviewScreenDataModel
                val viewModel = second as HistoryOverviewViewModel
                val onClick = third as Function1<*, *>
                val scope = arg as LazyListScope
                val items = model.items
                val contentType = HistoryOverviewItemsContentType(items)
                val content = HistoryOverviewItemsContent(items, model, viewModel, onClick)
                scope.items(items.size, null, contentType, ComposableLambdaImpl(802480018, content, true))
                Unit
            }

            // Same pattern as case 11, applied to the season's matches with a three-argument click
            // callback.
            12 -> {
                val model = first as HistorySeasonMatchesScreenDataModel
                val onClick = second as Function3<*, *, *, *>
                val viewModel = third as HistorySeasonMatchesViewModel
                val scope = arg as LazyListScope
                val matches = model.matches
                val contentType = HistorySeasonMatchesItemsContentType(matches)
                val content = HistorySeasonMatchesItemsContent(matches, onClick, viewModel)
                scope.items(matches.size, null, contentType, ComposableLambdaImpl(802480018, content, true))
                Unit
            }

            // Adds a shared leading item first, so the season items always follow it in the list.
            13 -> {
                val model = first as HistorySeasonOverviewScreenDataModel
                val viewModel = second as HistorySeasonOverviewViewModel
                val onClick = third as Function1<*, *>
                val scope = arg as LazyListScope
                scope.item(content = HistorySeasonOverviewScreenSingletons.leadingItem)
                val items = model.items
                val contentType = HistorySeasonOverviewItemsContentType(items)
                val content = HistorySeasonOverviewItemsContent(items, viewModel, onClick)
                scope.items(items.size, null, contentType, ComposableLambdaImpl(802480018, content, true))
                Unit
            }

            // Builds an observer from the manager and the asset, hands it to the owner's
            // lifecycle, and returns a dispose result that holds the owner and that observer.
            14 -> {
                val owner = first as LifecycleOwner
                val manager = second as VideoPlayerManager
                val asset = third as VideoAsset
                arg as DisposableEffectScope
                val observer = androidx.lifecycle.c_2(4, manager, asset)
                owner.lifecycle.a(observer)
                AutoPlayVideoCardDisposeResult(owner, observer)
            }

            // The same status callback instance is registered on the manager and stored in the
            // dispose result together with the view model and the manager.
            15 -> {
                val manager = first as VideoPlayerManager
                val callbacks = second as MiniPlayerCallbacks
                val viewModel = third as VideoPlayerViewModel
                arg as DisposableEffectScope
                val statusCallback = MiniPlayerStatusCallback(callbacks)
                manager.addStatusCallback(statusCallback)
                MiniPlayerDisposeResult(viewModel, manager, statusCallback)
            }

            // Records the measured width and sizes each item to one fifth of it. A list shorter
            // than one row is padded with empty items.
            16 -> {
                val widthState = first as MutableState<Int>
                val itemWidthState = second as MutableState<Dp>
                val itemsState = third as MutableState<List<Any?>>
                val size = arg as IntSize
                widthState.value = size.width
                val width = size.width
                // A width of 0 or less still updates widthState but leaves the item width and the
                // list unchanged.
                if (width > 0) {
                    itemWidthState.value = (width / 5).pxToDp()
                    // coerceAtLeast(1) keeps the divisor positive. For example, a width of 500 px
                    // gives an item width of 100 px converted to dp; converting back gives about
                    // 100 px, so about 5 columns, though rounding in the conversion can shift the
                    // count.
                    val columns = width / itemWidthState.value.toPixels().coerceAtLeast(1)
                    val remainder = itemsState.value.size.mod(columns)
                    // Pad a short list with empty items so it fills a whole row.
                    if (itemsState.value.size < columns) {
                        val list = itemsState.value.toMutableList()
                        // Padding happens only when size < columns, so the remainder equals the
                        // size here. For example, 3 items and 5 columns add 2 empty items, and an
                        // empty list gets a full row of 5.
                        val missing = columns - remainder
                        for (index in 1..missing) {
                            list.add(EmptyItemContract(null, null))
                        }
                        itemsState.value = list
                    }
                }
                Unit
            }

            // Returns the snackbar dispose result built from the three captures; the scope
            // argument is only checked by the cast.
            17 -> {
                val onDismiss = first as Function0<Unit>
                val state = second as SnackbarState
                val onAction = third as Function1<*, Unit>
                arg as DisposableEffectScope
                SnackbarDisposeResult(onDismiss, state, onAction)
            }

            // Maps toolbar actions to callbacks. SHOW_VIDEO and HIDE_VIDEO share one toggle
            // callback, and any other type does nothing.
            18 -> {
                val onBack = first as () -> Unit
                val onShare = second as () -> Unit
                val onToggleVideo = third as () -> Unit
                val type = arg as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> onBack()
                    ToolbarActionType.SHARE -> onShare()
                    ToolbarActionType.SHOW_VIDEO, ToolbarActionType.HIDE_VIDEO -> onToggleVideo()
                    else -> {}
                }
                Unit
            }

            // Handles only SHARE, and only when a header exists. Tracking and the share intent are
            // independent: a missing tracking input skips the event but still allows sharing.
            19 -> {
                val header = first as HeaderItem?
                val model = second as ArticleDetailScreenViewModel
                val context = third as Context
                val type = arg as ToolbarActionType
                when (type) {
                    ToolbarActionType.SHARE -> {
                        if (header != null) {
                            val headline = header.headline
                            val shareUrl = header.shareUrl
                            val tracking = model.trackingHelper
                            val params = model.params
                            // The event is sent only when params, screenKey, article and the
                            // derived screen name are all non-null. The sponsor name may be null.
                            if (params != null) {
                                val screenKey = model.screenKey
                                if (screenKey != null) {
                                    val article = model.article
                                    if (article != null) {
                                        val screen = tracking.screen
                                        val sponsorName = model.sponsorConfig?.name
                                        val definition = screen.definitionFor(params, screenKey, sponsorName, article)
                                        val screenName = definition?.screenName(screen.trackingContext)
                                        if (screenName != null) {
                                            val eventName = "Share article - [PLACEHOLDER_SCREEN_NAME]"
                                                .replace("[PLACEHOLDER_SCREEN_NAME]", screenName, false)
                                            GlobalTrackerHelper.Share.track(ShareTrackingDefinition(eventName, "content"))
                                        }
                                    }
                                }
                            }
                            // The share text is the headline with HTML turned into plain text, a
                            // space, and then the URL, formatted with the app's locale. No intent
                            // starts for a null or empty URL.
                            if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
                                val text = String.format(
                                    LanguageHelper.locale,
                                    "%s %s",
                                    headline.parseHtml().toString(),
                                    shareUrl
                                )
                                val chooserTitle = context.getString(R.string.core_lib_share_app_chooser)
                                context.startActivity(ShareHelper.createShareIntent(text, chooserTitle, ""))
                            }
                        }
                    }

                    else -> {}
                }
                Unit
            }

            // The argument is the tapped position. item must be a GalleryItem, or the cast throws
            // before the listener is called.
            20 -> {
                val listener = first as ArticleNavigationListener
                val context = third as Context
                val item = second as ArticleItem
                listener.onClickGallery(context, arg as Int, item as GalleryItem)
                Unit
            }

            21 -> {
                // Links anchors of the constrained item to anchors of the parent and of the two
                // references. One link uses a margin taken from the spacing in sizes, and a
                // dimension is set last.
                val reference = first as ConstrainedLayoutReference
                val endReference = second as ConstrainedLayoutReference
                val sizes = third as UefaSizes
                val scope = arg as ConstrainScope
                scope.g.linkTo(reference.e)
                val parent = scope.c
                scope.f.linkTo(parent.f)
                scope.d.linkTo(endReference.f, sizes.spacing.m)
                scope.e.linkTo(parent.e)
                scope.e(Dimension.Companion.a())
                Unit
            }

            // Adds one item per list entry, then a single footer item built from translations and
            // onClick, so the footer always comes last.
            22 -> {
                val list = first as List<*>
                val translations = second as ECOSubScreen.NoTicketsScreen.Translations
                val onClick = third as Function0<Unit>
                val scope = arg as LazyListScope
                val contentType = ECONoTicketsItemsContentType(list)
                val content = ECONoTicketsItemsContent(list)
                scope.items(list.size, null, contentType, ComposableLambdaImpl(802480018, content, true))
                val footer = androidx.compose.material3.carousel.TwoValueComposableLambda(translations, onClick, 16)
                scope.item(content = ComposableLambdaImpl(-1973531705, footer, true))
                Unit
            }

            // Adds one grid item per city. Each item's content captures its own city together with
            // the shared selected city and callback.
            23 -> {
                val cities = first as List<EventCompanionCity>
                val selectedCity = second as EventCompanionCity
                val onCitySelected = third as Function1<EventCompanionCity, Unit>
                val scope = arg as LazyGridScope
                for (city in cities) {
                    val content = ComposableContentLambda(5, city, selectedCity, onCitySelected)
                    scope.item(content = ComposableLambdaImpl(-403912086, content, true))
                }
                Unit
            }

            // For each place, adds a header item and then that place's tickets. isLast is true
            // only for the final place, so a single place is both first and last.
            24 -> {
                val places = first as List<*>
                val translations = second as TicketsScreenTranslations
                val match = third as ECOMatch
                val scope = arg as LazyListScope
                places.forEachIndexed { index, item ->
                    val place = item as ECOPlace
                    val isLast = index == places.lastIndex
                    val header = PlaceItemLambda(index, place, 0)
                    scope.item(content = ComposableLambdaImpl(-1258892694, header, true))
                    val tickets = place.tickets
                    val contentType = ECOYourTicketsItemsContentType(tickets)
                    val content = ECOYourTicketsItemsContent(tickets, place, isLast, translations, match)
                    scope.items(tickets.size, null, contentType, ComposableLambdaImpl(2039820996, content, true))
                }
                Unit
            }

            // The competition callback runs before the tab is parsed, so it fires even when toInt
            // throws NumberFormatException for a non-numeric id.
            25 -> {
                val onCompetitionSelected = first as Function1<Any?, Unit>
                val model = second as HFCoefficientsCardUiModel
                val selectedTab = third as MutableState<CoefficientsTab>
                val id = arg as String
                onCompetitionSelected(model.competition.competitionId)
                val index = id.toInt()
                val tabs = CoefficientsTab.entries.toTypedArray()
                // Indexes outside the entries fall back to ASSOCIATIONS_MEN. For example, "1"
                // selects the second entry, while "-1" or the entry count select the fallback.
                selectedTab.value = if (index >= 0 && index < tabs.size) tabs[index] else CoefficientsTab.ASSOCIATIONS_MEN
                Unit
            }

            26 -> {
                val model = first as HospitalityTeamSelectionScreenStateModel
                val state = second as MutableState<Any?>
                val onTeamSelected = third as Function1<Any?, Unit>
                val scope = arg as LazyListScope
                val teams = model.teams
                val contentType = HospitalityTeamItemsContentType(teams)
                val content = HospitalityTeamItemsContent(teams, state, onTeamSelected)
                scope.items(teams.size, null, contentType, ComposableLambdaImpl(2039820996, content, true))
                Unit
            }

            // The creation extras are ignored, and the view model comes only from the factory,
            // args and status model.
            27 -> {
                val factory = first as LineUpViewModel.Factory
                val args = second as MatchLineUpFragmentArgs
                val model = third as LineupStatusModel
                arg as CreationExtras
                factory.create(args, model)
            }

            // The callback is told whether the tapped tab is STANDINGS, then the view-model state
            // is copied with that tab selected. An index outside the tabs throws.
            28 -> {
                val onStandingsSelected = first as Function1<Boolean, Unit>
                val state = second as State<MatchesState>
                val model = third as MatchesScreenViewModel
                val index = arg as Int
                onStandingsSelected(state.value.tabs[index] == MatchesTab.STANDINGS)
                val tab = state.value.tabs[index] as MatchesTab
                // The stored index is looked up in the view model's own state tabs, not in the
                // captured state, and indexOf yields -1 if the tab is absent there.
                val mutableState = model.mutableState
                mutableState.c(
                    mutableState.value.copy(
                        selectedTab = tab,
                        selectedTabIndex = model.state.value.tabs.indexOf(tab)
                    )
                )
                Unit
            }

            else -> {
                // Reports footer height. Only the two penalties footer types report the measured
                // height; every other footer reports 0 dp.
                val model = first as MatchUnitUiModel
                val density = second as Density
                val onFooterHeight = third as Function1<Dp, Unit>
                val coordinates = arg as LayoutCoordinates
                val footer = model.footer
                if (footer !is PenaltiesFooterData && footer !is ResultPenaltiesFooterData) {
                    onFooterHeight(Dp(0f))
                } else {
                    // The pixel height is converted with the captured density. For example, 96 px
                    // at density 2 reports 48 dp.
                    val height = with(density) { coordinates.size.height.toDp() }
                    onFooterHeight(height)
                }
                Unit
            }
        }
    }
}
