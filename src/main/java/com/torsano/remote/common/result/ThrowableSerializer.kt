/*
 * Converts any Throwable to and from a single string value: serializing captures its class name,
 * message and stack trace in a ThrowableData record, JSON-encodes that record and writes it as one
 * string. Deserializing parses the string back into the record and builds a RemoteThrowable from
 * those fields, so the original exception class is not recreated.
 */
package com.torsano.remote.common.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

/**
 * Custom serializer for the [Throwable] type.
 */
object ThrowableSerializer : KSerializer<Throwable> {

    /**
     * Declared as a primitive string because the whole record is stored as one nested JSON string
     * inside the outer format.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Throwable", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Throwable {
        val throwableJson = decoder.decodeString()
        val throwableData = Json.decodeFromString(ThrowableData.serializer(), throwableJson)

        return RemoteThrowable(
            className = throwableData.className,
            details = throwableData.message,
            remoteStackTrace = throwableData.stackTrace
        )
    }

    override fun serialize(encoder: Encoder, value: Throwable) {
        // The class name tries the qualified name, then the simple name, then a fixed label, so
        // the className field is never null.
        val throwableData = ThrowableData(
            className = value::class.qualifiedName ?: value::class.simpleName ?: "UnknownException",
            message = value.message,
            stackTrace = value.stackTraceToString()
        )
        val throwableJson = Json.encodeToString(ThrowableData.serializer(), throwableData)
        encoder.encodeString(throwableJson)
    }

    @Serializable
    data class ThrowableData(
        val className: String,
        val message: String?,
        val stackTrace: String
    )
}
