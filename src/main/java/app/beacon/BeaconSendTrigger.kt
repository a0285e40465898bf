/*
 * Turns each Boolean emission, whatever its value, into one beacon request built with true as the
 * payload flag, and adds no error fallback.
 */
package app.beacon

import com.galrefen.sdk.android.beacon.BeaconServiceImpl

import com.alletec.doris.sdk.playback.internal.HttpResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

    class BeaconSendTrigger(private val serviceImpl: BeaconServiceImpl) : Function<Boolean, Observable<HttpResponse.Beacon>> {

        override fun apply(it: Boolean) = BeaconServiceImpl.requestBeacon(serviceImpl, BeaconServiceImpl.buildPayload(serviceImpl, true))

    }
