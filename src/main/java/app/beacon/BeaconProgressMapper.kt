/*
 * Stamps each beacon response with the progress of the payload captured at construction, through
 * setProgress.
 */
package app.beacon

import com.alletec.doris.sdk.beacon.BeaconPayload
import com.alletec.doris.sdk.playback.internal.HttpResponse

import io.reactivex.rxjava3.functions.Function

class BeaconProgressMapper(private val payload: BeaconPayload) : Function<HttpResponse.Beacon, HttpResponse.Beacon> {

    override fun apply(beacon: HttpResponse.Beacon): HttpResponse.Beacon = beacon.setProgress(payload.progress)

}
