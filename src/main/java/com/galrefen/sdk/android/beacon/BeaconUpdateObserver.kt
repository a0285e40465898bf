/*
 * Closes the beacon loop by turning each beacon into the next heartbeat delay and recording the
 * service state. onNext stores the interval and pushes it, in milliseconds, into the subject that
 * start or resume created. A status of -1 marks a local answer and does not count as a received
 * beacon. onError stops the service and reports the HTTP status, mapped to a BeaconError, to the
 * stored callback.
 */
package com.galrefen.sdk.android.beacon

import android.os.SystemClock
import com.alletec.doris.entity.DorisBeaconError
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.alletec.doris.service.BeaconService
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Objects
import retrofit2.HttpException

internal class BeaconUpdateObserver(
    private val beaconService: BeaconServiceImpl,
    private val subject: BehaviorSubject<Int>,
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        // Stored so that start(), resume() and stop() can cancel this loop.
        beaconService.updatesDisposable = d
    }

    override fun onNext(o: Any) {
        val beacon: HttpResponse.Beacon = o as HttpResponse.Beacon
        beaconService.heartbeatIntervalSeconds = beacon.heartbeatInterval

        // Triggers the switchMap in BeaconServiceImpl to start a new timer, e.g. heartbeatInterval
        // 15 gives 15000.
        subject.onNext(beaconService.heartbeatIntervalSeconds * 1000)

        if (beacon.status != -1) {
            beaconService.hasReceivedBeacon = true
            beaconService.lastBeaconElapsedRealtime = SystemClock.elapsedRealtime()
        }
        // Recorded for local beacons too, so a suspended session keeps comparing against the
        // latest progress.
        beaconService.lastProgress = beacon.progress
    }

    override fun onError(e: Throwable) {
        // Runs the final stop chain before reporting; the errored loop has already ended.
        beaconService.stop()

        Objects.toString(e)

        // Only 401, 403 and 409 change the reason; everything else keeps UNKNOWN.
        var reason = BeaconService.BeaconError.UNKNOWN
        // Non-HTTP errors and any other status code keep UNKNOWN.
        if (e is HttpException) {
            when (e.code()) {
                401 -> reason = BeaconService.BeaconError.ACCESS_FORBIDDEN
                403 -> reason = BeaconService.BeaconError.GEO_RESTRICTED
                409 -> reason = BeaconService.BeaconError.CONFLICT_ANOTHER_SESSION
            }
        }
        // Nothing is reported if no callback was given.
        beaconService.callback?.onError(DorisPlayerEvent.Error(DorisBeaconError(reason)))
    }

    override fun onComplete() {
        // Nothing
    }
}
