/*
 * Reads and writes ItemSize as a string primitive through its serializedName. Encoding emits the
 * stored name unchanged, and decoding accepts any casing of it.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ItemSizeSerializer : KSerializer<ItemSize> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ItemSize", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ItemSize {
        val serialisedName = decoder.decodeString()
        // Returns the first constant whose serializedName equals the input ignoring case. When
        // nothing matches, first throws NoSuchElementException and decoding fails.
        return ItemSize.values().first {
            it.serializedName.equals(serialisedName, ignoreCase = true)
        }
    }

    override fun serialize(encoder: Encoder, value: ItemSize) {
        encoder.encodeString(value.serializedName)
    }
}
