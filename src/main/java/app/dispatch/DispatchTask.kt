/*
 * Runs one of many small, unrelated actions on a single stored object, with an integer type code
 * choosing the action, so that each action can be handed over as a plain Runnable. The primary
 * constructor pairs the target with its code. run() casts the target to the class that code
 * expects, so a code paired with the wrong kind of object fails with ClassCastException only when
 * the task runs. Neither field changes after construction, so one instance can be run again with
 * the same effect path.
 */
package app.dispatch

import android.os.Trace
import android.view.MotionEvent
import android.view.View

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.work.CoroutineWorker

import com.appsflyer.AFLogger
import com.conviva.playerinterface.CVMediaExoPlayerListener
import com.alletec.doris.DorisPlayerOutputPlugin
import com.alletec.doris.chromecast.util.CastAdSessionAdapter
import com.alletec.doris.common.ad.sdk.AdvertSession
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.common.ad.sdk.AdvertTrackError
import com.alletec.doris.common.ad.sdk.internal.AdvertEventHandler
import com.alletec.doris.custom.ui.view.components.PlayerView
import com.alletec.doris.custom.ui.view.components.SubtitleFrameLayout
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisPlaybackControlsView
import com.alletec.doris.custom.ui.view.plugin.nerdstats.ViewNerdStatsManager
import com.alletec.doris.custom.ui.view.plugin.viewstate.ViewTimerManager
import com.alletec.doris.ext.yossai.ExoDorisYoSsaiExtension
import com.alletec.doris.ext.yossai.YoSsaiPlayerAdapter
import com.getstoryteller.media3.exoplayer.analytics.AnalyticsListener
import com.getstoryteller.media3.exoplayer.analytics.AnalyticsListenerEvent
import com.getstoryteller.media3.exoplayer.smoothstreaming.SsMediaSource
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.pubnub.internal.eventengine.EffectDispatcher
import com.pubnub.internal.eventengine.EventEngine
import com.pushwoosh.tasks.PushwooshHandler
import com.pushwoosh.tasks.PushwooshTask
import com.pushwoosh.notification.PushwooshNotificationManager
import com.pushwoosh.repository.PushwooshRepository

import es.lorretec.media3.ui.SubtitleView

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Codes 0 to 28 each have their own branch in run(). Any other value falls to the final else
 * branch, which treats the target as the pending-notification manager.
 */
class DispatchTask(
    val target: Any,
    val type: Int
) : Runnable {

    /**
     * Only info is kept, as the target under code 10; the listener argument is not stored
     * anywhere.
     */
    constructor(listener: CVMediaExoPlayerListener, info: LoadEventInfo)
            : this(info, 10)

    /**
     * Keeps only the handler, under code 13. The error and the session are dropped, so branch 13
     * can work only from the handler's own listener set.
     */
    constructor(handler : AdvertEventHandler, e : AdvertTrackError, session : AdvertSession)
            : this(handler, 13) {
    }

    override fun run() {
        when (type) {
            10 -> {
                val info = target as LoadEventInfo
                // A host that cannot be resolved raises UnknownHostException, which is caught and
                // ignored, so the task ends without error; other exceptions still propagate.
                try {
                    // Resolves the host; the results are read but not kept.
                    InetAddress.getByName(info.uri.host)?.apply {
                        this.hostAddress
                        this.hostAddress
                        this.hostName
                    }
                } catch (e: UnknownHostException) {
                }
            }

            // INVISIBLE hides the container but keeps its layout space, unlike GONE, so
            // surrounding views do not shift.
            16 -> (target as DorisPlaybackControlsView).seekSecondsContainer.setVisibility(View.INVISIBLE)

            11 -> (target as DorisPlayerOutputPlugin).updatePosition()
            17 -> {
                (target as ViewNerdStatsManager).apply {
                    output.update()
                    // After refreshing the output, updateTask is posted again for one second
                    // later; if updateTask leads back to this branch, the refresh repeats roughly
                    // every second until it is removed from the handler.
                    handler.postDelayed(updateTask, 1000)
                }
            }
            9 -> AFLogger.dispatchLog(target as (Any?) -> Unit)


            13 -> {
                // Listeners are visited but not notified.
                (target as AdvertEventHandler).apply {
                    // A CopyOnWriteArraySet iterates over a snapshot, so listeners added or
                    // removed during the loop do not affect it.
                    for (listener in listeners as CopyOnWriteArraySet<AdvertSessionManager.EventListener>) {
                        try {
                            listener::class.java
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            26 -> EffectDispatcher.runEffects(target as EffectDispatcher)
            27 -> EventEngine.runEvents(target as EventEngine)

            5 -> {
                val owner: ProcessLifecycleOwner = target as ProcessLifecycleOwner
                val registry = owner.registry
                // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only when nothing
                // is started and a pause has been recorded, so STOP never precedes PAUSE. Example:
                // resumed 0, started 1 sends only ON_PAUSE; resumed 0, started 0 sends both in
                // order. Example: resumed 1, started 0, with pauseSent already true from an
                // earlier run, sends only ON_STOP.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }

            // The same object is passed both as the player view and as the view whose cutout
            // padding is applied.
            14 -> (target as PlayerView).applyDisplayCutoutPadding(target as View)


            0 -> {
                val weakListener = target as PushwooshTask
                weakListener.execute();
            }

            6 -> DefaultAnalyticsCollector.releaseInternal(target as DefaultAnalyticsCollector)
            7 -> AdsMediaSource.stopAdsLoader(target as AdsMediaSource)
            4 -> {
                val defaultMessageDispatcher = target as AndroidComposeViewAccessibilityDelegateCompat
                val list_ = AndroidComposeViewAccessibilityDelegateCompat.AccessibilityActionsResourceIds;
                // Pending measure and layout are flushed before semantics are checked, so the
                // check sees current layout. Each phase has its own trace section, and finally
                // keeps beginSection and endSection balanced even when a phase throws.
                Trace.beginSection("measureAndLayout");
                try {
                    val scheduleMeasureAndLayout =
                        defaultMessageDispatcher.view.measureAndLayout(true);
                    Unit
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    defaultMessageDispatcher.checkForSemanticsChanges()
                } finally {
                    Trace.endSection();
                }
                // This reset is reached only when both phases finish without throwing.
                defaultMessageDispatcher.checkingForSemanticsChanges = false
            }

            8 -> {
                val worker: CoroutineWorker = target as CoroutineWorker
                // Carries cancellation from the worker's future over to its coroutine job; an
                // uncancelled future leaves the job alone.
                if (worker.future.isCancelled()) {
                    worker.job.cancel(null)
                }
            }

            21 -> {
                val analyticsCollector = target as com.getstoryteller.media3.exoplayer.analytics.DefaultAnalyticsCollector
                val eventTime: AnalyticsListener.EventTime = analyticsCollector.generateCurrentPlayerMediaPeriodEventTime()
                // One event time is built and used both as the timestamp and inside the event. The
                // collector's listeners are released only after the event has been sent.
                analyticsCollector.sendEvent(eventTime, 1028, AnalyticsListenerEvent(eventTime, 5))
                analyticsCollector.listeners.release()
            }

            28 -> (target as PushwooshRepository).sendAppOpen()
            25 -> (target as CarouselLayoutManager).refreshKeylineState()

            19 -> {
                val target = target as ExoDorisYoSsaiExtension
                // Reloads the session's current source through the extension's own player adapter.
                target.loadSource(target.session.source, target.playerAdapter)
            }
            20 -> (target as YoSsaiPlayerAdapter).poll()


            18 -> {
                (target as ViewTimerManager).apply {
                    // Unlike branch 17, the output is updated once and nothing is reposted.
                    output.update()
                }
            }
            24 -> MaterialButton.runPendingUpdate(target as MaterialButton)
            22 -> {
                val mediaSource = target as SsMediaSource
                mediaSource.startLoadingManifest()
            }

            23 -> {
                val i = target as WorkInitializer
                // The guard runs its critical section with a new task built from the same
                // initializer.
                i.guard.runCriticalSection(androidx.constraintlayout.compose.ComposeDispatchTask(target, 14))
            }
            2 -> RippleHostView.resetRippleState(target as RippleHostView);

            3 -> {
                val androidComposeView = target as AndroidComposeView;
                // The flag is cleared before the checks. previousMotionEvent!! throws
                // NullPointerException when no event is stored. Any stored action other than
                // ACTION_HOVER_EXIT throws before anything is sent.
                androidComposeView.hoverExitReceived = false;
                val lastEvent = androidComposeView.previousMotionEvent!!;
                val eventAction = lastEvent.actionMasked;
                if (eventAction != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                androidComposeView.sendMotionEvent(lastEvent);
            }
            15 -> {
                val subtitleFrameLayout = target as SubtitleFrameLayout
                // Centres the subtitle text over the player area, and does nothing until the
                // player has a non-zero measured size. In each dimension where the frame is larger
                // than the player, half the difference pads both sides; otherwise that padding
                // stays 0. Example: frame 1080x1920 and player 1080x608 give hPadding 0 and
                // vPadding (1920-608)/2 = 656. Padding is applied only when the first child is a
                // SubtitleView, and then only to that view's first child.
                if (subtitleFrameLayout.playerView.getMeasuredHeight() != 0 && subtitleFrameLayout.playerView.getMeasuredWidth() != 0) {
                    var vPadding = 0
                    var hPadding = 0
                    if (subtitleFrameLayout.getMeasuredHeight() > subtitleFrameLayout.playerView.getMeasuredHeight()) {
                        vPadding = (subtitleFrameLayout.getMeasuredHeight() - subtitleFrameLayout.playerView.getMeasuredHeight()) / 2
                    }

                    if (subtitleFrameLayout.getMeasuredWidth() > subtitleFrameLayout.playerView.getMeasuredWidth()) {
                        hPadding = (subtitleFrameLayout.getMeasuredWidth() - subtitleFrameLayout.playerView.getMeasuredWidth()) / 2
                    }
                    val view: View? = subtitleFrameLayout.getChildAt(0)
                    if (view is SubtitleView) {
                        val textView: View? = view.getChildAt(0)
                        textView?.setPadding(hPadding, vPadding, hPadding, vPadding)
                    }
                }
            }
            12 -> (target as CastAdSessionAdapter).schedulePoll()
            1 -> {
                val saveState = target as PushwooshHandler
                saveState.process()
            }

            else -> (target as PushwooshNotificationManager).handlePendingNotifications();
        }
    }
}
