package de.obsavo.android.play_by_ear.sdk.communication.response.domain

import kotlinx.serialization.KSerializer

/** Decodes a server response with the given serializer; a failure holds why it could not. */
internal interface ResponseDeserializer {
    fun deserialize(json: String, serializer: KSerializer<*>): Result<Any?>
}
