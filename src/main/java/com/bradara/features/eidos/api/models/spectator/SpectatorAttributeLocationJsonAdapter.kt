/*
 * Converts SpectatorAttributeLocation to and from a JSON object with latitude and longitude keys.
 * fromJson reads both numbers through one primitive double adapter into nullable locals, skips any
 * other keys, and builds the location once the object closes. toJson writes latitude first and
 * then longitude.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpectatorAttributeLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpectatorAttributeLocation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "latitude",
            "longitude",
        )

    /**
     * Shared by both coordinates, and built for the primitive double type.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "latitude",
        )

    override fun fromJson(reader: JsonReader): SpectatorAttributeLocation? {
        reader.beginObject()

        var latitude: Double? = null
        var longitude: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so an object with
                    // latitude 1.5, longitude 2.5 and altitude 10 reads as (1.5, 2.5).
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    latitude =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "latitude",
                            "latitude",
                            reader,
                        )

                // A repeated longitude key overwrites the earlier value.
                1 ->
                    longitude =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "longitude",
                            "longitude",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Both keys must have appeared; an object with latitude 1.5 alone ends the loop with
        // longitude still null and throws a missing-property error for longitude.
        return SpectatorAttributeLocation(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        spectatorAttributeLocation: SpectatorAttributeLocation?,
    ) {
        if (spectatorAttributeLocation == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("latitude")
        // Moshi's JsonWriter rejects NaN and infinite doubles unless it is lenient, so such a
        // coordinate makes this call throw.
        doubleAdapter.toJson(writer, spectatorAttributeLocation.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, spectatorAttributeLocation.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpectatorAttributeLocation)"
}
