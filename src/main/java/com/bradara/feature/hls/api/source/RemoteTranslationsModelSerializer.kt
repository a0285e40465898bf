/*
 * Saves the remote translations as a three-level string map in an androidx DataStore, stored as
 * JSON text. readFrom reads the whole stream into a string and decodes it with the shared
 * JsonSerializer.json configuration. writeTo encodes with the default Json instance and writes the
 * UTF-8 bytes. Both methods use the same nested mapSerializer, and DataStore falls back to the
 * empty defaultValue when nothing has been saved yet.
 */
package com.bradara.feature.hls.api.source

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.bradara.feature.core.utils.serialization.JsonSerializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Implementation of a [Serializer] for the saved remote translations
 */
object RemoteTranslationsModelSerializer :
    Serializer<Map<String, Map<String, Map<String, String>>>> {

    override val defaultValue: Map<String, Map<String, Map<String, String>>>
        get() = emptyMap()

    /**
     * Reads the data from the [InputStream]
     */
    override suspend fun readFrom(input: InputStream): Map<String, Map<String, Map<String, String>>> {
        try {
            return JsonSerializer.json.decodeFromString(
                mapSerializer,
               (input.readBytes().decodeToString())
            )
        } catch (e: SerializationException) {
            // Wrapping the error in CorruptionException lets DataStore treat the file as corrupt
            // and run its corruption handler, instead of failing with a raw parsing error.
            throw CorruptionException("Unable to read saved language file", e)
        }
    }

    /**
     * Writes the data to the [OutputStream]
     */
    override suspend fun writeTo(t: Map<String, Map<String, Map<String, String>>>, output: OutputStream) {
        Json.encodeToString(mapSerializer, t).apply {
            output.write(toByteArray())
        }
    }

    /**
     * Nesting is outer key to middle key to inner key to value, so {"a":{"b":{"c":"d"}}} decodes
     * to a map where a, then b, then c leads to d.
     */
    private val mapSerializer =
        MapSerializer(
            String.serializer(),
            MapSerializer(
                String.serializer(),
                MapSerializer(String.serializer(), String.serializer())
            )
        )
}
