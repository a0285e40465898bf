package com.bradara.calmetra.bracket.core.api.serializers

import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads an RFC 3339 date-time such as "2025-09-16T18:45:00+02:00" (or with "Z") as epoch
 * milliseconds, and writes it back in UTC.
 */
object Rfc3339DateSerializer : KSerializer<Long> {
    private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Rfc3339Date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Long {
        // Fractions of a second are dropped, since the pattern has none.
        val text = decoder.decodeString().replace(Regex("\\.\\d+"), "")
        return SimpleDateFormat(PATTERN, Locale.US).parse(text)!!.time
    }

    override fun serialize(encoder: Encoder, value: Long) {
        val format = SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        encoder.encodeString(format.format(java.util.Date(value)))
    }
}
