/*
 * Consumer that ignores beacon responses, for subscriptions that need a success callback.
 */
package app.beacon

import com.alletec.doris.sdk.playback.internal.HttpResponse

import io.reactivex.rxjava3.functions.Consumer

object NoOpBeaconConsumer : Consumer<HttpResponse.Beacon> {

    override fun accept(it: HttpResponse.Beacon) {
    }

}
