/*
 * Maps HomeTileType to and from a string through serializedName. The descriptor's serial name is
 * "TileType", which differs from the Kotlin type name.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TileTypeSerializer : KSerializer<HomeTileType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("TileType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): HomeTileType {
        val serialisedName = decoder.decodeString()
        // Returns the first constant whose serializedName matches ignoring case, so "ABC" and
        // "abc" decode alike. An unmatched string throws NoSuchElementException.
        return HomeTileType.values().first {
            it.serializedName.equals(serialisedName, ignoreCase = true)
        }
    }

    override fun serialize(encoder: Encoder, value: HomeTileType) {
        encoder.encodeString(value.serializedName)
    }
}
