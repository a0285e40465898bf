package com.torsano.domain.entities.theme.builders

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for colors that will transform them into plain strings.
 *
 * Colors will be read from text Strings in a format accepted by [Color.parseColor].
 * Colors will be serialized to hexadecimal strings prefixed with #; null values are not written.
 */
internal object IntAsColorStringSerializer : KSerializer<Int?> {
    /**
     * Declared as a STRING primitive, so formats write the color as a bare string value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(IntAsColorStringSerializer::class.toString(), PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Int {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse. Such input
        // never yields a default color.
        return Color.parseColor(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Int?) {
        if (value != null) {
            // %X prints a negative Int as its two's-complement bits. For example, -65536
            // (0xFFFF0000) becomes "FFFF0000", keeping the alpha byte.
            val hexColor = String.format("%06X", value)

            encoder.encodeString("#$hexColor")
        }
    }
}
