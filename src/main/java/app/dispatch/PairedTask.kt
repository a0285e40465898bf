/*
 * Runs one of many small actions that each need two objects: a target to act on and an argument
 * passed to it, chosen by an integer type code. Keeping both values in the task lets listener
 * notifications, metrics reports, future cancellation and similar callbacks be handed to any
 * executor or handler as one Runnable. run() casts both fields to what the chosen code expects, so
 * a mismatched pairing fails with ClassCastException only when the task runs. Codes 0 to 28 each
 * have a branch. Any other code marks a scheduler job as finished.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.view.Surface
import android.view.View
import android.view.animation.Animation

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import com.elrifen.plugin.Toaster
import com.alletec.doris.common.ad.sdk.AdvertSession
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.common.ad.sdk.internal.AdvertEventHandler
import com.alletec.doris.custom.ui.view.plugin.gesture.TapToSeekGestureHelper
import com.getstoryteller.media3.common.VideoSize
import com.getstoryteller.media3.common.util.NetworkTypeObserver
import com.getstoryteller.media3.exoplayer.audio.AudioRendererEventListener
import com.getstoryteller.media3.exoplayer.audio.AudioSink
import com.getstoryteller.media3.exoplayer.video.VideoRendererEventListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.pushwoosh.tasks.PushwooshHandler

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future

/**
 * Unlike the single-object task, the type code comes first here, followed by the target and then
 * the argument.
 */
class PairedTask(
    val type: Int,
    val target: Any,
    val argument: Any
) : java.lang.Runnable {

    /**
     * The argument order is swapped: the tracker becomes the target and the list becomes the
     * argument, under code 16.
     */
    constructor(listenersList: List<*>, tracker: ConstraintTracker<*>)
            : this(16, tracker, listenersList)

    override fun run() {
        when (type) {
            0 -> {
                (target as PushwooshHandler).handle(argument as List<*>)
            }
            // Each view is first stamped under mSetsTag with the current System.nanoTime(), then
            // mClearsTag is set to null; -1 skips either step. If both ids are equal the clear
            // runs last, so the tag ends up null.
            1 -> {
                (target as ViewTransition).apply {
                    val views: Array<View> = argument as Array<View>
                    if (mSetsTag != -1) {
                        for (view in views) {
                            view.setTag(mSetsTag, System.nanoTime())
                        }
                    }
                    if (mClearsTag != -1) {
                        for (view in views) {
                            view.setTag(mClearsTag, null)
                        }
                    }
                }
            }

            2 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }
            3 -> (target as DispatchQueue).run {
                val runnable: Runnable = argument as Runnable
                // offer returns false when the queue cannot take more, and that throws before any
                // draining. On success, drainQueue() is called at once on this thread.
                if (!queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                drainQueue()
            }
            4 -> {
                val context = target as Context
                val conditionVariable =
                    argument as ConditionVariable
                // The shared static field is assigned before the condition variable opens, so a
                // thread waiting on it reads the field only after assignment; a null service
                // result is stored as null.
                AudioManagerCompat.audioManager =
                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                conditionVariable.open()
            }
            5 -> {
                // Codes 5 to 9 each pass one android.media.metrics event or metrics object to the
                // listener's matching static report method.
                MediaMetricsListener
                    .reportTrackChangeEvent(
                        target as MediaMetricsListener,
                        argument as TrackChangeEvent
                    )
            }
            6 -> {
                MediaMetricsListener
                    .reportNetworkEvent(
                        target as MediaMetricsListener,
                        argument as NetworkEvent
                    )
            }
            7 -> {
                MediaMetricsListener
                    .reportPlaybackErrorEvent(
                        target as MediaMetricsListener,
                        argument as PlaybackErrorEvent
                    )
            }
            8 -> {
                MediaMetricsListener
                    .reportPlaybackMetrics(
                        target as MediaMetricsListener,
                        argument as PlaybackMetrics
                    )
            }
            9 -> {
                MediaMetricsListener
                    .reportPlaybackStateEvent(
                        target as MediaMetricsListener,
                        argument as PlaybackStateEvent
                    )
            }

            27 -> {
                (target as com.getstoryteller.media3.exoplayer.video.spherical.SphericalGLSurfaceView).apply {
                    val surfaceTexture = argument as SurfaceTexture
                    // oldInputSurface holds the previous SurfaceTexture and oldSurfaceTexture
                    // holds the previous Surface. Both are captured before the fields are
                    // replaced. They are released only after every listener has been given the new
                    // surface, and a null previous value is skipped by ?.
                    val oldInputSurface = this.surfaceTexture
                    val oldSurfaceTexture = this.surface
                    val surface = Surface(surfaceTexture)
                    this.surfaceTexture = surfaceTexture
                    this.surface = surface
                    // CopyOnWriteArrayList iterates over a snapshot, so listeners changing during
                    // notification do not disturb the loop.
                    for (listener in videoSurfaceListeners as CopyOnWriteArrayList<com.getstoryteller.media3.exoplayer.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener>) {
                        listener.onVideoSurfaceCreated(surface)
                    }
                    oldInputSurface?.release()
                    oldSurfaceTexture?.release()
                }
            }

            11 -> {
                PlayerView
                    .onImageAvailable(target as PlayerView, (argument as Bitmap))
            }
            12 -> {
                val runnable = target as Runnable
                val executor = argument as TransactionExecutor
                // The finally block makes scheduleNext() run even when the runnable throws, so the
                // executor still moves on to its next task; the exception then propagates.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            23 -> (target as AudioSink.Listener).onAudioTrackReleased(
                argument as AudioSink.AudioTrackConfig
            )

            13 -> (target as Processor)
                .run {
                    val workGenerationalId: WorkGenerationalId = argument as WorkGenerationalId
                    // Every outer execution listener is told the work executed with false, all while
                    // holding mLock.
                    synchronized(mLock) {
                        for (longPinWithTag in mOuterListeners) {
                            (longPinWithTag as ExecutionListener).onExecuted(
                                workGenerationalId, false
                            )
                        }
                    }
                }
            14 -> (target as WorkerWrapper)
                .run {
                    val mInnerFuture: Future<*> =
                        argument as ListenableFuture<*>
                    // The inner future is cancelled, interrupting it if running, only when the
                    // wrapper's result future was already cancelled; otherwise nothing happens.
                    if (mWorkerResultFuture.isCancelled) {
                        mInnerFuture.cancel(true)
                    }
                }
            15 -> (target as TimeLimiter).run {
                // Asks the limiter's launcher to stop the work identified by the token passed as
                // argument.
                launcher.stopWork(argument as StartStopToken, 3)
            }
            16 -> {
                val listenersList = argument as List<ConstraintListener<Any?>>
                val mConstraintTracker = target as ConstraintTracker<*>
                for (listener in listenersList) {
                    // currentState is read again for each listener, not once before the loop.
                    listener.onConstraintChanged(mConstraintTracker.currentState)
                }
            }

            17 -> (target as WorkForegroundRunnable)
                .run {
                    val future: SettableFuture<Any?> =
                        argument as SettableFuture<Any?>
                    // A cancelled runnable future cancels the argument future too. Otherwise the
                    // argument future is set to follow the worker's foreground-info future and
                    // completes when that one does.
                    if (!mFuture.isCancelled) {
                        val foregroundAsync = mWorker.getForegroundInfoAsync()
                        future.setFuture(foregroundAsync)
                    } else {
                        future.cancel(true)
                    }

                }
            18 -> Toaster.startAnimation(target as View, argument as Animation)
            19 -> {
                (target as AdvertEventHandler).apply {
                    for (listener in listeners as CopyOnWriteArraySet<AdvertSessionManager.EventListener>) {
                        // An Exception thrown by one listener is swallowed, so the remaining
                        // listeners still receive onSessionReady.
                        try {
                            listener.onSessionReady(argument as AdvertSession)
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            20 -> {
                (target as TapToSeekGestureHelper).apply {
                    // The accumulated seekOffset is reported only if a seek had started. The reset
                    // below runs either way, so the next tap sequence starts from zero.
                    if (seekStarted) {
                        (argument as TapToSeekGestureHelper.Listener).onSeekFinished(seekOffset)
                    }
                    // Clearing existing values
                    tapCount = 0
                    seekOffset = 0
                    seekStarted = false
                }
            }

            28 -> {
                com.getstoryteller.media3.ui.PlayerView
                    .onImageAvailable(target as com.getstoryteller.media3.ui.PlayerView, (argument as Bitmap))
            }

            22 -> {
                val toBeRemoved = argument as String
                val listener = target as AudioRendererEventListener.EventDispatcher
                // Codes 22 and 24 to 26 forward one value to the dispatcher's listener; listener!!
                // throws NullPointerException when no listener is set.
                listener.listener!!.onAudioDecoderReleased(toBeRemoved)
            }

            24 -> {
                val videoRendererEventDispatcher = target as VideoRendererEventListener.EventDispatcher
                val videoCodecError = argument as Exception
                val listener = videoRendererEventDispatcher.listener!!
                listener.onVideoCodecError(videoCodecError)
            }
            25 -> {
                val videoRendererEventDispatcher = target as VideoRendererEventListener.EventDispatcher
                val videoSize = argument as VideoSize

                val listener = videoRendererEventDispatcher.listener!!
                listener.onVideoSizeChanged(
                    videoSize
                )
            }
            26 -> {
                val toBeRemoved = argument as String
                val listener = target as VideoRendererEventListener.EventDispatcher
                listener.listener!!.onVideoDecoderReleased(toBeRemoved)
            }
            10 -> SphericalGLSurfaceView.onSurfaceTextureAvailable(
                target as SphericalGLSurfaceView,
                argument as SurfaceTexture
            )
            21 -> {
                val observer = target as NetworkTypeObserver
                (argument as com.getstoryteller.media3.exoplayer.upstream.NetworkTypeListener)
                    .onNetworkTypeChanged(observer.getNetworkType())
            }
            else -> {
                // Finishes the job with wantsReschedule set to false, so the system does not retry
                // it.
                val service: JobService = target as JobInfoSchedulerService
                service.jobFinished(argument as JobParameters, false)
            }
        }
    }
}
