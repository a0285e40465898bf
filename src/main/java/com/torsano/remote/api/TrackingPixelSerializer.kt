/*
 * Turns ad tracking event names, read by kotlinx.serialization as JSON strings, into
 * StorytellerUserActivity.EventType values. Decoding reads one string and passes it to the
 * plain-text overload, which callers can also use directly, while encoding writes nothing.
 */
package com.torsano.remote.api

import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Keep
object TrackingPixelSerializer : KSerializer<StorytellerUserActivity.EventType> {
    /**
     * The serializer is declared as a primitive string, so it decodes a plain JSON string field.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("pixelEventSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: StorytellerUserActivity.EventType) {
        // no-op
    }

    /**
     * Matching is exact and case-sensitive, so "midpoint" gives AD_PAGE_MID, while "Midpoint" or
     * any unlisted name gives UNSUPPORTED instead of failing.
     */
    fun deserialize(text: String): StorytellerUserActivity.EventType {
        return when (text) {
            "impression" -> StorytellerUserActivity.EventType.OPENED_AD
            "videoResume" -> StorytellerUserActivity.EventType.RESUMED_AD_PAGE
            "videoPause" -> StorytellerUserActivity.EventType.PAUSED_AD_PAGE
            "videoComplete" -> StorytellerUserActivity.EventType.AD_PAGE_COMPLETE
            "midpoint" -> StorytellerUserActivity.EventType.AD_PAGE_MID
            "firstQuartile" -> StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER
            "thirdQuartile" -> StorytellerUserActivity.EventType.AD_PAGE_THIRD
            else -> StorytellerUserActivity.EventType.UNSUPPORTED
        }
    }

    override fun deserialize(decoder: Decoder): StorytellerUserActivity.EventType {
        return deserialize(decoder.decodeString())
    }
}
