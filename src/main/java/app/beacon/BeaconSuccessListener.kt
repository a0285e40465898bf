/*
 * Success consumer that ignores the beacon response and sets stopped to true on the shared
 * service.
 */
package app.beacon

import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.galrefen.sdk.android.beacon.BeaconServiceImpl

import io.reactivex.rxjava3.functions.Consumer

    class BeaconSuccessListener(private val serviceImpl: BeaconServiceImpl) : Consumer<HttpResponse.Beacon> {

        override fun accept(it: HttpResponse.Beacon) {
            serviceImpl.stopped = true
        }

    }
