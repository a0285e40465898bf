/*
 * Error handler for beacon requests. HTTP 401, 403 and 409 are passed on as errors. Every other
 * failure, HTTP or not, becomes a locally built response so the stream keeps going.
 */
package app.beacon

import com.alletec.doris.sdk.beacon.BeaconPayload
import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.galrefen.sdk.android.beacon.BeaconServiceImpl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import retrofit2.HttpException

        class BeaconRetryOnError(
            private val serviceImpl: BeaconServiceImpl,
            private val payload: BeaconPayload
        ) : Function<Throwable, Observable<HttpResponse.Beacon>> {

            /**
             * fromCallable builds the fallback only at subscription, so heartbeatIntervalSeconds
             * is read then.
             */
            override fun apply(it: Throwable): Observable<HttpResponse.Beacon> = if (it is HttpException && listOf(401, 403, 409).contains(it.code()))
                Observable.error(it)
            else Observable.fromCallable<HttpResponse.Beacon> {
                // Answers locally with the current heartbeat interval and the payload's progress.
                HttpResponse.Beacon(-1, serviceImpl.heartbeatIntervalSeconds).setProgress(payload.progress)
            }

        }
