/*
 * Turns a response string into a Result in two attempts: first with the caller's serializer, then
 * as a ResponseError. A decoded error becomes a failed Result holding a ResponseException. If
 * neither decode works, the first exception is returned.
 */
package de.obsavo.android.play_by_ear.sdk.communication.response.data

import de.obsavo.android.play_by_ear.sdk.communication.response.domain.ResponseDeserializer
import de.obsavo.android.play_by_ear.sdk.communication.response.domain.ResponseError
import de.obsavo.android.play_by_ear.sdk.communication.response.domain.ResponseException
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Deserializes a response; if that fails, tries to deserialize an error message instead.
 */
internal class ResponseDeserializerWithError : ResponseDeserializer {
    private val json = Json {}

    override fun deserialize(json: String, serializer: KSerializer<*>): Result<Any?> {
        // this.json names the field, since the parameter of the same name holds the raw text.
        val serializationResult = runCatching { this.json.decodeFromString(serializer, json) }
        // A successful decode has no exception and is returned unchanged.
        val serializationException = serializationResult.exceptionOrNull() ?: return serializationResult

        PlayByEarLog.debug(
            CLASS_NAME,
            "Could not deserialize to response. Trying to deserialize to error message."
        )

        // Uses the default Json on the same raw string.
        val errorResult = runCatching { Json.decodeFromString<ResponseError>(json) }
        val errorResponse = errorResult.getOrNull()

        if (errorResponse == null) {
            PlayByEarLog.error(CLASS_NAME, "Could neither deserialize to response nor error.", serializationException)
            return Result.failure(serializationException)
        }

        // For example, error "not_found" with data "x" gives the message "not_found: x".
        return Result.failure(ResponseException("${errorResponse.error}: ${errorResponse.data}"))
    }

    private companion object {
        const val CLASS_NAME = "ResponseDeserializer"
    }
}
