/*
 * Serializes LayoutType as a single string using serializedName rather than the enum constant's
 * own name. Decoding is case-insensitive, so the incoming casing may differ from what serialize
 * writes.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LayoutTypeSerializer : KSerializer<LayoutType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LayoutType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LayoutType {
        val serialisedName = decoder.decodeString()
        // This is a linear scan over values(): the first case-insensitive match is returned, and
        // an unknown layout string throws NoSuchElementException from first.
        return LayoutType.values().first {
            it.serializedName.equals(serialisedName, ignoreCase = true)
        }
    }

    override fun serialize(encoder: Encoder, value: LayoutType) {
        encoder.encodeString(value.serializedName)
    }
}
