/*
 * Lets kotlinx.serialization store a Date as a single long of epoch milliseconds and read it back,
 * with a LONG primitive descriptor so formats write a plain number.
 */
package com.bradara.feature.core.utils.date

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG)
    /**
     * The round trip keeps millisecond precision: a time of 1500 encodes as 1500 and decodes to
     * the same instant.
     */
    override fun deserialize(decoder: Decoder) = Date(decoder.decodeLong())
    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeLong(value.time)
}
