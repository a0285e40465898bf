/*
 * Maps StorytellerListViewStyle to and from plain strings using the constant names in lower case.
 * Input is lowercased before matching, so any mix of letter case decodes to the same constant, and
 * an unknown name throws SerializationException.
 */
package com.torsano.domain.entities.theme.builders

import com.torsano.domain.entities.StorytellerListViewStyle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for list styles that will serialize [StorytellerListViewStyle] value as plain strings.
 *
 * Values from the enumeration will be read and written in lower case.
 */
internal object StyleAsStringSerializer : KSerializer<StorytellerListViewStyle> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(StyleAsStringSerializer::class.toString(), PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): StorytellerListViewStyle {
        val value = decoder.decodeString().lowercase()

        // This is a linear scan over all constants; the first one whose lowercased name equals the
        // input wins.
        return StorytellerListViewStyle.values().firstOrNull {
            it.name.lowercase() == value
        } ?: throw SerializationException("Unknown StorytellerListViewStyle:$value")
    }

    override fun serialize(encoder: Encoder, value: StorytellerListViewStyle) {
        // Writing the lowercased name lets the output decode again through deserialize.
        encoder.encodeString(value.name.lowercase())
    }
}
