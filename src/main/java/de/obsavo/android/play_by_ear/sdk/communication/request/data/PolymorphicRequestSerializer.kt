/*
 * Registers the five request subclasses under the Request base type in a serializers module, then
 * exposes a Json instance built from that module so requests can be encoded polymorphically
 * through the RequestSerializer interface.
 */
package de.obsavo.android.play_by_ear.sdk.communication.request.data

import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import de.obsavo.android.play_by_ear.sdk.communication.request.domain.RequestSerializer
import de.obsavo.android.play_by_ear.sdk.livestream.loader.data.GetLivestreamRequest
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.ConnectTransportRequest
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.ConsumeTransportRequest
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.InitTransportRequest
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.TrackSpotPlayRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

internal class PolymorphicRequestSerializer : RequestSerializer {
    private val serialModule = SerializersModule {
        // A Request subtype not listed here has no registered serializer, so encoding it
        // polymorphically as Request throws at runtime.
        polymorphic(Request::class) {
            subclass(GetLivestreamRequest.serializer())
            subclass(InitTransportRequest.serializer())
            subclass(ConnectTransportRequest.serializer())
            subclass(ConsumeTransportRequest.serializer())
            subclass(TrackSpotPlayRequest.serializer())
        }
    }

    /**
     * The module has to be set on this Json instance, because a plain Json would not know these
     * subclasses.
     */
    override val json = Json { serializersModule = serialModule }
}
