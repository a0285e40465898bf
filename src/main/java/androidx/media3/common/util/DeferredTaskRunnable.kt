/*
 * Packs one deferred call into a Runnable so it can be handed to a queue and run later, as branch
 * 24 does with View.post. The integer tag chosen at construction selects the branch of run(), and
 * the three untyped arguments are cast back to that branch's parameter types only when it
 * executes. Branches cover chaining one future into another, completing a session result,
 * forwarding player and DRM events, finishing a worker run, ad and push callbacks, enlarging touch
 * areas, showing a tooltip and a few screen helpers. Tooltip display is split in two: branch 24
 * shows the body window and posts a new instance with tag 25 that fixes the arrow afterwards.
 * getResultOrTrue is the only helper and is used only by branch 6.
 */
package androidx.media3.common.util

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeyRequestInfo
import androidx.media3.session.SessionResult
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpecKt

import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.alletec.doris.common.ad.sdk.AdvertSession
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.common.ad.sdk.internal.AdvertEventHandler
import com.alletec.doris.custom.utils.TouchDelegateComposite
import com.alletec.doris.ext.yossai.YoSsaiEventObserver
import com.getstoryteller.media3.exoplayer.source.MediaLoadData
import com.getstoryteller.media3.exoplayer.source.MediaSourceEventListener
import com.getstoryteller.media3.exoplayer.video.VideoRendererEventListener
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import com.pushwoosh.Pushwoosh
import com.pushwoosh.function.Callback
import com.pushwoosh.tags.TagsBundle
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.AutoDismissRunnable
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonPlacement
import com.skydoves.balloon.OnBalloonInitializedListener
import com.skydoves.balloon.databinding.BalloonLayoutBodyBinding
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.radius.RadiusLayout
import com.skydoves.balloon.vectortext.VectorTextView
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.tracking.AnalyticsInspector
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOtherUserTeamBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCreateFlowTipBinding
import com.bradara.calmetra.uclfantasy.framework.ui.positionTipOnPitch
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.adapter.MatchDayCarouselAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment
import com.velnodex.admanagement.Advert
import com.velnodex.admanagement.Session

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException

/**
 * Runnable that bundles one deferred call; taskId picks the branch and firstArg, secondArg,
 * thirdArg carry its three arguments, cast back to the types that branch expects. Any taskId above
 * 28 falls through to the last branch.
 */
class DeferredTaskRunnable(
    @JvmField val taskId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : Runnable {
    /**
     * The first argument is stored in secondArg and the second in firstArg, the reverse of the
     * primary constructor. The tag comes last here.
     */
    constructor(secondArg: Any?, firstArg: Any?, thirdArg: Any?, flag: Boolean, taskId: Int) : this(taskId, firstArg, secondArg, thirdArg)

    override fun run() {
        // Casts happen here rather than in the constructor, so pairing a tag with the wrong
        // argument types compiles and constructs fine and fails with a ClassCastException only
        // when run() executes; a null given to a non-null cast fails the same way.
        when (taskId) {
            // Chains an async transform: the input future's value is read first, and output is
            // completed from the transform only if that read succeeded.
            0 -> {
                val future = firstArg as ListenableFuture<Any?>
                val output = secondArg as SettableFuture<Any?>
                val transform = thirdArg as AsyncFunction<Any?, Any?>
                val logTag = Util.a
                val value = try {
                    Futures.b(future)
                } catch (e: CancellationException) {
                    // Cancelling with false asks for cancellation without interrupting anything
                    // running, and the return keeps the transform from ever seeing a cancelled
                    // input.
                    output.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // The wrapper is unwrapped so output fails with the original error; for
                    // example an IOException raised inside the input future surfaces as that
                    // IOException. The wrapper itself is used only when it has no cause.
                    output.setException(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    // RuntimeException and Error are mapped onto output as they are; any other
                    // Throwable thrown by the read is not caught here and escapes run().
                    output.setException(e)
                    return
                } catch (e: Error) {
                    output.setException(e)
                    return
                }
                try {
                    // setFuture makes output follow the future the transform returns, so output
                    // completes only when that inner future does. Any Throwable from apply or from
                    // setFuture fails output instead of escaping run().
                    output.setFuture(transform.apply(value))
                } catch (e: Throwable) {
                    output.setException(e)
                }
            }
            // The task runs only while output is not yet cancelled; once it returns, output is set
            // to the prepared result. A cancelled output skips the task entirely.
            1 -> {
                val output = secondArg as SettableFuture<SessionResult>
                val task = firstArg as androidx.media3.session.g_2
                val result = thirdArg as SessionResult
                val logTag = Util.a
                try {
                    if (!output.isCancelled()) {
                        task.run()
                        output.set(result)
                    }
                } catch (e: Throwable) {
                    // A throwing task fails output with that error, so output.set is never reached
                    // and the prepared result is dropped.
                    output.setException(e)
                }
            }
            // Branches 2 to 5 only cast and forward to static helpers. Here the reuse evaluation
            // may be null, while a null dispatcher or format fails the cast.
            2 -> AudioRendererEventListener.EventDispatcher.i(
                firstArg as AudioRendererEventListener.EventDispatcher,
                secondArg as Format,
                thirdArg as DecoderReuseEvaluation?
            )
            // The Handler is the only argument allowed to be null in this branch.
            3 -> AudioTrackAudioOutput.a(firstArg as AudioTrack, secondArg as Handler?, thirdArg as ListenerSet<*>)
            4 -> DrmSessionEventListener.EventDispatcher.d(
                firstArg as DrmSessionEventListener.EventDispatcher,
                secondArg as DrmSessionEventListener,
                thirdArg as Exception
            )
            5 -> DrmSessionEventListener.EventDispatcher.f(
                firstArg as DrmSessionEventListener.EventDispatcher,
                secondArg as DrmSessionEventListener,
                thirdArg as KeyRequestInfo
            )
            // Handles the end of one worker run: its outcome is read first, then the processor's
            // bookkeeping and listener notification happen under one lock.
            6 -> {
                val processor = secondArg as Processor
                val future = firstArg as ListenableFuture<Boolean>
                val wrapper = thirdArg as WorkerWrapper
                Processor.l
                // Computed before taking the lock because future.get() can block until the worker
                // finishes, and waiting while holding processor.k would hold up every other thread
                // that needs it.
                val result = getResultOrTrue(future)
                // The identity check, the call to processor.c and all listener calls run while
                // holding the monitor of processor.k, so nothing else synchronized on it can
                // interleave between them.
                synchronized(processor.k) {
                    val id: WorkGenerationalId = WorkSpecKt.a(wrapper.d)
                    val workSpecId = id.a
                    // Identity (===) rather than equality, so processor.c runs only when
                    // processor.d returns this exact wrapper instance; any other object registered
                    // under the same id is left alone.
                    if (processor.d(workSpecId) === wrapper) {
                        processor.c(workSpecId)
                    }
                    Logger.c()
                    // Listeners are called in list order, each with the same generational id and
                    // result, while the lock is still held.
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.d(id, result)
                    }
                }
            }
            // Branches 7 to 10 pass their three arguments unchanged to static helpers of the push
            // and attribution libraries.
            7 -> com.pushwoosh.h0.b_2.a(firstArg as List<*>, secondArg as Intent, thirdArg as Runnable)
            8 -> AFa1ySDK.h(firstArg as AFa1ySDK, secondArg as Context, thirdArg as Intent)
            9 -> AFd1wSDK.d(firstArg as AFd1wSDK, secondArg as Throwable, thirdArg as String)
            10 -> AFj1sSDK.d(firstArg as AFj1sSDK, secondArg as AFi1aSDK, thirdArg as Runnable)
            // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during
            // this loop do not affect the current pass.
            11 -> {
                val handler = firstArg as AdvertEventHandler
                val markers = secondArg as AdvertSession.AdvertMarkers
                val session = thirdArg as AdvertSession
                for (listener in handler.b as CopyOnWriteArraySet<AdvertSessionManager.EventListener>) {
                    // An Exception from one listener does not stop the others from being called,
                    // but an Error is not caught and ends the loop.
                    try {
                        listener.j(markers, session)
                    } catch (e: Exception) {
                        // listener errors are ignored
                    }
                }
            }
            // Same delivery rules as branch 11, but each listener receives an analytic event with
            // the session instead of markers.
            12 -> {
                val handler = firstArg as AdvertEventHandler
                val event = secondArg as AdvertSessionManager.AnalyticEvent
                val session = thirdArg as AdvertSession
                for (listener in handler.b as CopyOnWriteArraySet<AdvertSessionManager.EventListener>) {
                    try {
                        listener.M(event, session)
                    } catch (e: Exception) {
                        // listener errors are ignored
                    }
                }
            }
            // Builds one TouchDelegate per view and installs the composite as the parent's
            // delegate. getHitRect reports bounds in the parent's coordinates, which is the space
            // the parent's delegate works in, so the views must be direct children of parent.
            13 -> {
                val views = firstArg as Array<View>
                val touchDelegateComposite = secondArg as TouchDelegateComposite
                val parent = thirdArg as View
                TouchDelegateComposite.b
                for (view in views) {
                    // enlarge each view's touch area by 25 px on every side
                    val rect = Rect()
                    // For example a hit rect of (100,200)-(140,240) becomes (75,175)-(165,265),
                    // turning a 40x40 target into 90x90. The values are raw pixels, not
                    // density-scaled.
                    view.getHitRect(rect)
                    rect.top -= 25
                    rect.left -= 25
                    rect.bottom += 25
                    rect.right += 25
                    val delegate = TouchDelegate(rect, view)
                    touchDelegateComposite.a.add(delegate)
                }
                // Assigned after the loop, so the parent receives the composite with every
                // delegate already added.
                parent.touchDelegate = touchDelegateComposite
            }
            //YoSsai Call backs
            14 -> (firstArg as YoSsaiEventObserver).o(secondArg as String, thirdArg as Session)
            // Branches 14 and 15 call the same observer with the session last; only the type of
            // the middle argument differs.
            15 -> (firstArg as YoSsaiEventObserver).p(secondArg as Advert, thirdArg as Session)
            // Unlike branch 2, the listener is read from the dispatcher's own field and called
            // directly; both the format and the evaluation may be null.
            16 -> {
                val dispatcher =
                    firstArg as com.getstoryteller.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                val format = secondArg as com.getstoryteller.media3.common.Format?
                val evaluation = thirdArg as com.getstoryteller.media3.exoplayer.DecoderReuseEvaluation?
                val listener = dispatcher.b
                com.getstoryteller.media3.common.util.Util.a
                listener.g(format, evaluation)
            }
            // The listener comes in as an argument and receives the dispatcher's two stored fields
            // ahead of the error, which may be null.
            17 -> {
                val dispatcher =
                    firstArg as com.getstoryteller.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
                val listener = secondArg as com.getstoryteller.media3.exoplayer.drm.DrmSessionEventListener
                val error = thirdArg as Exception?
                listener.u(dispatcher.a, dispatcher.b, error)
            }
            // Same shape as branch 17, but the load data must be non-null.
            18 -> {
                val dispatcher = firstArg as MediaSourceEventListener.EventDispatcher
                val listener = secondArg as MediaSourceEventListener
                val loadData = thirdArg as MediaLoadData
                listener.E(dispatcher.a, dispatcher.b, loadData)
            }
            // Video counterpart of branch 16: the listener comes from the dispatcher and the
            // format and evaluation may be null.
            19 -> {
                val dispatcher = firstArg as VideoRendererEventListener.EventDispatcher
                val format = secondArg as com.getstoryteller.media3.common.Format?
                val evaluation = thirdArg as com.getstoryteller.media3.exoplayer.DecoderReuseEvaluation?
                val listener = dispatcher.b
                com.getstoryteller.media3.common.util.Util.a
                listener.l(format, evaluation)
            }
            // Builds a JavaScript call from a function name and argument list; for example name fn
            // with [1, 2] gives javascript:fn(1,2) and an empty list gives javascript:fn().
            // Elements are joined with toString() and no quoting, so string arguments must already
            // carry their own quotes.
            20 -> (firstArg as WebViewYouTubePlayer).loadUrl("javascript:${secondArg as String}(${(thirdArg as ArrayList<*>).joinToString(
                    ","
                )})")
            //Pushwoosh callback
            21 -> Pushwoosh.m(firstArg as Pushwoosh, secondArg as ArrayList<*>, thirdArg as Callback<*>)
            // Branches 21 to 23 pass the push client, a list or tags bundle and a callback to
            // static helpers unchanged.
            22 -> Pushwoosh.e(firstArg as Pushwoosh, secondArg as List<*>, thirdArg as Callback<*>)
            23 -> Pushwoosh.c(firstArg as Pushwoosh, secondArg as TagsBundle, thirdArg as Callback<*>)
            // Every step below depends on the boolean returned by balloon.c(anchor); when it is
            // false the branch does nothing and no window is shown.
            24 -> {
                val balloon = firstArg as Balloon
                val anchor = secondArg as View
                val placement = thirdArg as BalloonPlacement
                Balloon.n
                val canShow = balloon.c(anchor)
                val bodyWindow: PopupWindow = balloon.e
                val binding: BalloonLayoutBodyBinding = balloon.c
                val builder = balloon.b
                if (canShow) {
                    balloon.h = true
                    balloon.g = placement.c
                    val autoDismissDelay = builder.V
                    // -1 turns auto-dismiss off; any other value, including 0, posts the dismiss
                    // runnable with that delay in milliseconds. Reading both Lazy values here
                    // creates the handler and runnable on first use.
                    if (autoDismissDelay != -1L) {
                        ((balloon.k as Lazy<*>).value as Handler)
                            .postDelayed((balloon.l as Lazy<*>).value as AutoDismissRunnable, autoDismissDelay)
                    }
                    // The text view and card are passed together only when builder.O and builder.N
                    // are both null; setting either one switches to the card-only call.
                    if (builder.O == null && builder.N == null) {
                        val text: VectorTextView = binding.f
                        val card: RadiusLayout = binding.d
                        balloon.l(text, card)
                    } else {
                        val card: RadiusLayout = binding.d
                        balloon.y(card)
                    }
                    // The root is measured with no constraints right before the window's width and
                    // height are assigned from balloon.i() and balloon.h().
                    binding.a.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                    )
                    bodyWindow.width = balloon.i()
                    bodyWindow.height = balloon.h()
                    binding.f.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val arrow: ImageView = binding.c
                    val arrowSize = builder.r
                    // The arrow is a square of builder.r on each side.
                    arrow.layoutParams = FrameLayout.LayoutParams(arrowSize, arrowSize)
                    arrow.alpha = builder.L
                    val arrowDrawable: Drawable? = builder.w
                    if (arrowDrawable != null) {
                        arrow.setImageDrawable(arrowDrawable)
                    }
                    // Only left and top padding come from the builder; right and bottom are forced
                    // to 0.
                    arrow.setPadding(builder.x, builder.y, 0, 0)
                    val arrowColor = builder.q
                    // Int.MIN_VALUE marks an unset arrow colour, in which case the tint falls back
                    // to builder.A.
                    if (arrowColor != Int.MIN_VALUE) {
                        arrow.imageTintList = ColorStateList.valueOf(arrowColor)
                    } else {
                        arrow.imageTintList = ColorStateList.valueOf(builder.A)
                    }
                    // BOUNDS gives the arrow a rectangular outline matching its view bounds, which
                    // is what elevation shadows are drawn from.
                    arrow.outlineProvider = ViewOutlineProvider.BOUNDS
                    // Posted with tag 25 instead of run inline, so arrow placement runs in a later
                    // pass of the card's queue, after showAsDropDown below has put the body on
                    // screen and it has an on-screen position.
                    binding.d.post(DeferredTaskRunnable(25, balloon, anchor, arrow))
                    balloon.j()
                    val overlayWindow: PopupWindow = balloon.f
                    // Both window styles follow the same rule: a style id other than Int.MIN_VALUE
                    // is used as is, otherwise one is chosen from the animation enum. For the
                    // overlay only FADE is special and every other value gets the normal style.
                    if (builder.Y == Int.MIN_VALUE) {
                        when (builder.a0 as BalloonOverlayAnimation) {
                            BalloonOverlayAnimation.FADE -> overlayWindow.animationStyle = R.style.Balloon_Fade_Anim
                            else -> overlayWindow.animationStyle = R.style.Balloon_Normal_Anim
                        }
                    } else {
                        overlayWindow.animationStyle = builder.Y
                    }
                    val animationStyle = builder.X
                    if (animationStyle == Int.MIN_VALUE) {
                        // An animation value not listed below leaves the body window's style
                        // unchanged.
                        when (builder.Z as BalloonAnimation) {
                            BalloonAnimation.ELASTIC -> bodyWindow.animationStyle = R.style.Balloon_Elastic_Anim
                            // The content view is hidden and a runnable built from it and
                            // builder.b0 is posted to it, while the window itself gets the dispose
                            // style.
                            BalloonAnimation.CIRCULAR -> {
                                val contentView = bodyWindow.contentView
                                val duration = builder.b0
                                contentView.visibility = View.INVISIBLE
                                contentView.post(androidx.media3.exoplayer.audio.b_2(contentView, duration, 6))
                                bodyWindow.animationStyle = R.style.Balloon_Normal_Dispose_Anim
                            }
                            BalloonAnimation.FADE -> bodyWindow.animationStyle = R.style.Balloon_Fade_Anim
                            BalloonAnimation.OVERSHOOT -> bodyWindow.animationStyle = R.style.Balloon_Overshoot_Anim
                            BalloonAnimation.NONE -> bodyWindow.animationStyle = R.style.Balloon_None_Anim
                            else -> {}
                        }
                    } else {
                        bodyWindow.animationStyle = animationStyle
                    }
                    // Queued with post like the arrow step, so it also runs after this branch
                    // returns rather than before the window is shown.
                    binding.b.post(com.skydoves.balloon.b_2(balloon, 0))
                    // Both entries of the returned Pair must be Numbers; they are truncated to Int
                    // and used as the x and y offsets of showAsDropDown.
                    val offset: Pair<*, *> = balloon.b(placement)
                    bodyWindow.showAsDropDown(
                        anchor,
                        (offset.first as Number).toInt(),
                        (offset.second as Number).toInt()
                    )
                }
            }
            // Runs after branch 24 has shown the body. It notifies the optional initialized
            // listener with the card, corrects the arrow orientation against where the body landed
            // unless the rule is ALIGN_FIXED, and then shows or hides the arrow.
            25 -> {
                val balloon = firstArg as Balloon
                val anchor = secondArg as View
                val arrow = thirdArg as ImageView
                Balloon.n
                val initializedListener: OnBalloonInitializedListener? = balloon.j
                val builder = balloon.b
                if (initializedListener != null) {
                    initializedListener.a(balloon.g() as RadiusLayout)
                }
                if (builder.u != ArrowOrientationRules.ALIGN_FIXED) {
                    val rect = Rect()
                    anchor.getGlobalVisibleRect(rect)
                    val location = intArrayOf(0, 0)
                    balloon.e.contentView.getLocationOnScreen(location)
                    // flip the arrow when the body ended up on the other side of the anchor
                    val vertical: ArrowOrientation = builder.v
                    // The arrow flips when the body sits on the other side of the anchor than its
                    // orientation assumes. For example, with the anchor's visible bottom at 600
                    // and the body's top at 400, an arrow set to TOP becomes BOTTOM because 400 <
                    // 600.
                    if (vertical == ArrowOrientation.TOP && location[1] < rect.bottom) {
                        builder.b(ArrowOrientation.BOTTOM)
                    } else if (vertical == ArrowOrientation.BOTTOM && location[1] > rect.top) {
                        builder.b(ArrowOrientation.TOP)
                    }
                    val horizontal: ArrowOrientation = builder.v
                    // Horizontal counterpart: with the body's left edge at 50 and the anchor's
                    // right edge at 200, START becomes END because 50 < 200.
                    if (horizontal == ArrowOrientation.START && location[0] < rect.right) {
                        builder.b(ArrowOrientation.END)
                    } else if (horizontal == ArrowOrientation.END && location[0] > rect.left) {
                        builder.b(ArrowOrientation.START)
                    }
                    // Runs whenever the rule is not ALIGN_FIXED, whether or not any orientation
                    // was changed above.
                    balloon.j()
                }
                balloon.z(anchor)
                val arrowVisible = builder.p
                // When builder.p is false the arrow is GONE, so it also takes no layout space;
                // when true it is VISIBLE.
                arrow.visibility = if (!arrowVisible) View.GONE else View.VISIBLE
            }

            26 -> {
                val eventName = firstArg as String
                val screenName = secondArg as String
                // The bundle goes first to sendEvent, followed by the event name and the screen
                // name, which is a different order from how they are stored.
                AnalyticsInspector.sendEvent(thirdArg as Bundle, eventName, screenName)
            }

            27 -> {
                // Passes the anchor view, the constraint layout and the tip binding unchanged.
                positionTipOnPitch(
                    firstArg as View,
                    secondArg as ConstraintLayout,
                    thirdArg as UclfantasyLayoutCreateFlowTipBinding
                )
            }

            28 -> {
                // Passes the match-day list, the day to select and the adapter unchanged.
                MatchDayCarouselAdapter.autoSelectMatchDay(
                    firstArg as List<MatchDayUiModel>,
                    secondArg as MatchDayUiModel,
                    thirdArg as MatchDayCarouselAdapter
                )
            }

            else -> {
                // Any unlisted tag, including 29 and negative values, ends here, so a mistyped tag
                // fails with a ClassCastException in this branch rather than being ignored.
                OtherUserTeamFragment.showOtherTeam(
                    firstArg as OtherUserTeamFragment,
                    secondArg as UclfantasyFragmentOtherUserTeamBinding,
                    thirdArg as List<*>
                )
            }

        }
    }

    // falls back to true when the future could not deliver a result
    private fun getResultOrTrue(future: ListenableFuture<Boolean>): Boolean {
        // get() blocks until the future completes. An interrupted wait and a failed future both
        // count as true, but a CancellationException is not caught, so a cancelled future makes
        // run() throw.
        return try {
            future.get()
        } catch (e: InterruptedException) {
            true
        } catch (e: ExecutionException) {
            true
        }
    }
}
