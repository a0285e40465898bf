/*
 * Sends periodic playback beacons for one content at a time through a self-feeding Rx loop.
 * start() resets the session state and seeds a BehaviorSubject with 0. Each value goes through
 * timerFunction and then BeaconPeriodicSender, and BeaconUpdateObserver pushes the next heartbeat
 * delay back into the same subject. pause() and resume() only flip suspended. While it is set,
 * requestBeacon can answer with a local beacon instead of calling the service, and resume()
 * rebuilds the loop only if a heartbeat was missed. stop() disposes the loop and runs a separate
 * one-shot chain through BeaconSendTrigger.
 */
package com.galrefen.sdk.android.beacon

import android.os.SystemClock
import app.beacon.BalloonDismissAction
import app.beacon.BeaconErrorFlagSetter
import app.beacon.BeaconPeriodicSender
import app.beacon.BeaconProgressMapper
import app.beacon.BeaconSendTrigger
import app.beacon.BeaconSuccessListener
import app.beacon.FragmentHandler
import app.beacon.NoOpBeaconConsumer
import app.beacon.TimerFunction
import com.alletec.doris.sdk.beacon.BeaconPayload
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.PlaybackService
import com.alletec.doris.sdk.playback.PlaybackServiceImpl
import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.alletec.doris.service.BeaconService
import com.galrefen.sdk.android.utils.UuidProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Keeps one beacon loop per played content, paused and resumed through pause() and resume(); requestBeacon
 * and buildPayload read this state.
 */
class BeaconServiceImpl(
    authManager: AuthManager,
    val apiConfig: ApiConfig,
) : BeaconService {

    // Pauses beacon sending
    override fun pause() {
        // Only sets the flag and leaves the running loop alone; requestBeacon reads the flag to
        // decide whether to call the service.
        suspended = true
    }

    /**
     * Set by BeaconUpdateObserver.onSubscribe. start, resume and stop dispose it before building a
     * new chain, so an older loop is cancelled first.
     */
    var updatesDisposable: Disposable? = null
    /**
     * Parsed from the string id in start; a non-numeric id such as "abc" becomes 0.
     */
    var contentId = 0
    /**
     * Kept in milliseconds; buildPayload turns it into whole seconds, e.g. 125999 becomes 125.
     */
    var positionMillis: Long = 0
    /**
     * Wall-clock time taken once in start and sent as eventDate in every payload of the session.
     */
    var startTimeMillis: Long = 0
    var live = false
    var callback: BeaconService.ErrorCallback? = null
    var suspended = false
    /**
     * Becomes true only for beacons whose status is not -1, so local answers from requestBeacon
     * never set it.
     */
    var hasReceivedBeacon = false
    /**
     * Cleared by start; while it is set, resume does not rebuild the loop.
     */
    var stopped = false
    val playbackService: PlaybackService = PlaybackServiceImpl.getInstance(apiConfig.apiKey, authManager)

    /**
     * In seconds and replaced by each beacon's heartbeatInterval. The observer feeds it back ×1000
     * as the next delay, and resume and local beacons reuse it.
     */
    var heartbeatIntervalSeconds = 30
    /**
     * Stays -1 until the first beacon arrives; requestBeacon compares it with the payload's
     * progress.
     */
    var lastProgress = -1
    // Unset until the first beacon is received
    var lastBeaconElapsedRealtime = -9223372036854775807L

    // Starts sending beacons for the given content
    override fun start(
        contentId: String,
        live: Boolean,
        autoPlay: Boolean,
        callback: BeaconService.ErrorCallback,
    ) {
        // Cancels any loop left from an earlier start so that two loops never send for different
        // content.
        updatesDisposable?.dispose()
        hasReceivedBeacon = false
        stopped = false
        this.callback = callback
        this.live = live
        // With autoPlay false the session begins suspended, so requestBeacon may answer locally
        // until resume() is called.
        this.suspended = !autoPlay
        this.contentId = contentId.toIntOrNull() ?: 0
        startTimeMillis = System.currentTimeMillis()

        // The seed 0 is the first value handed to timerFunction. Later values are heartbeat delays
        // in milliseconds from BeaconUpdateObserver, e.g. 30 s gives 30000.
        val updatesSubject = BehaviorSubject.createDefault(0)
        // switchMap drops a pending timer when a new delay arrives, so only the latest interval
        // schedules the next send. Work runs on io, and the observer updates state on the main
        // thread.
        updatesSubject.switchMap(timerFunction)
            .flatMap(BeaconPeriodicSender(this))
            .doOnError(BeaconErrorFlagSetter(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(BeaconUpdateObserver(this, updatesSubject))
    }

    // Updates the playback position
    override fun seek(positionMillis: Long) {
        // Only stored here; buildPayload reads it for the VOD position.
        this.positionMillis = positionMillis
    }

    // Resumes beacon sending
    override fun resume() {
        suspended = false
        // Before the first real beacon, or once stopped, the existing loop is left untouched.
        if (hasReceivedBeacon && !stopped) {
            // Resume the subject, but only if we missed a beacon in the meantime
            if (SystemClock.elapsedRealtime() > lastBeaconElapsedRealtime + heartbeatIntervalSeconds * 1000) {
                // Example: interval 30 s and last beacon at elapsedRealtime 100000. A resume at
                // 131000 rebuilds the loop, while one at 125000 keeps the pending timer.
                updatesDisposable?.dispose()

                val updatesSubject = BehaviorSubject.createDefault(0)
                updatesSubject.switchMap(timerFunction)
                    .flatMap(BeaconPeriodicSender(this))
                    .doOnError(BeaconErrorFlagSetter(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BeaconUpdateObserver(this, updatesSubject))
            }
        }
    }

    /**
     * Clearing suspended makes requestBeacon call the service rather than answer locally. The
     * one-shot chain is not kept in updatesDisposable, so a later start or stop does not cancel
     * it.
     */
    override fun stop() {
        updatesDisposable?.dispose()
        suspended = false
        Observable.just(stopped)
            .filter(BalloonDismissAction)
            .flatMap(BeaconSendTrigger(this))
            .doOnNext(BeaconSuccessListener(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                NoOpBeaconConsumer,
                FragmentHandler
            )
    }

    companion object {
        /**
         * TimerFunction is written against the raw Function type; its result is always an
         * Observable<Long> (a timer, or 0 at once).
         */
        @Suppress("UNCHECKED_CAST")
        private val timerFunction = TimerFunction.INSTANCE as io.reactivex.rxjava3.functions.Function<Int, Observable<Long>>

        // While suspended, answers with a local beacon instead of calling the service
        fun requestBeacon(impl: BeaconServiceImpl, payload: BeaconPayload): Observable<HttpResponse.Beacon> =
            if (impl.suspended && (impl.live || impl.lastProgress == payload.progress))
                /**
                 * A local beacon has status -1, the current interval and the payload's own
                 * progress. Example: a paused VOD with lastProgress 40 and payload progress 40
                 * gets this answer, while progress 41 goes to the service.
                 */
                Observable.just(
                    HttpResponse.Beacon(
                        -1,
                        impl.heartbeatIntervalSeconds,
                    ).setProgress(payload.progress)
                )
            else
                // The service's Observables are untyped; a beacon call emits HttpResponse.Beacon.
                @Suppress("UNCHECKED_CAST")
                (impl.playbackService.sendBeacon(payload, impl.apiConfig.realm, impl.apiConfig.env) as Observable<HttpResponse.Beacon>)
                    .map(BeaconProgressMapper(payload))

        /**
         * A true lastBeacon wins even before any beacon is received. Otherwise "FIRST" is used
         * until a real beacon arrives, and null after that.
         */
        fun buildPayload(impl: BeaconServiceImpl, lastBeacon: Boolean): BeaconPayload {
            val eventType = if (impl.live) 3 else 2
            // This is the start time set in start(), the same for every beacon of the session.
            val eventDate = impl.startTimeMillis
            val contentId = impl.contentId
            val correlationId = UuidProvider.uuid
            // Live sends no position; VOD truncates milliseconds to seconds.
            val vodPosition = if (impl.live) null else TimeUnit.MILLISECONDS.toSeconds(impl.positionMillis).toInt()
            val trigger = when {
                lastBeacon -> "LAST"
                !impl.hasReceivedBeacon -> "FIRST"
                else -> null
            }

            return BeaconPayload(eventType, eventDate, contentId, correlationId, vodPosition, trigger)
        }
    }
}
