/*
 * Converts SpectatorAttributeEvent to and from a JSON object, mapping the JSON key type onto
 * typeAsString. fromJson collects each known key into a local variable through its own adapter,
 * skips unknown keys, and constructs the event after the object closes. Only type is required;
 * subTypes, date and color stay null when they are absent or null in the JSON. firstSubType is not
 * part of the JSON in either direction, since it is derived in the class body.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SpectatorAttributeEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpectatorAttributeEvent>() {
    /**
     * Indexes follow this order, so the branches in fromJson must match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "subTypes",
            "date",
            "color",
        )

    private val typeAsStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "typeAsString",
        )

    private val subTypesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            kotlin.collections.emptySet(),
            "subTypes",
        )

    /**
     * Date decoding depends on whatever adapter the given Moshi instance supplies for Date.
     */
    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            kotlin.collections.emptySet(),
            "date",
        )

    private val colorAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "color",
        )

    override fun fromJson(reader: JsonReader): SpectatorAttributeEvent? {
        reader.beginObject()

        var typeAsString: String? = null
        var subTypes: List<String>? = null
        var date: Date? = null
        var color: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Error messages name both the Kotlin property typeAsString and the JSON key type.
                0 ->
                    typeAsString =
                        typeAsStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "typeAsString",
                            "type",
                            reader,
                        )

                // Optional fields take the adapter result as it is, so a JSON null simply leaves
                // them null, and a repeated key keeps the last value.
                1 ->
                    subTypes = subTypesAdapter.fromJson(reader)
                2 ->
                    date = dateAdapter.fromJson(reader)
                3 ->
                    color = colorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object holding only subTypes ["a"] and no type throws a missing-property
        // error, while one holding only type "x" yields an event with every optional field null.
        return SpectatorAttributeEvent(
            typeAsString =
                typeAsString ?: throw Util.missingProperty(
                    "typeAsString",
                    "type",
                    reader,
                ),
            subTypes = subTypes,
            date = date,
            color = color,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        spectatorAttributeEvent: SpectatorAttributeEvent?,
    ) {
        if (spectatorAttributeEvent == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("type")
        typeAsStringAdapter.toJson(writer, spectatorAttributeEvent.typeAsString)
        writer.name("subTypes")
        subTypesAdapter.toJson(writer, spectatorAttributeEvent.subTypes)
        writer.name("date")
        dateAdapter.toJson(writer, spectatorAttributeEvent.date)
        writer.name("color")
        colorAdapter.toJson(writer, spectatorAttributeEvent.color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpectatorAttributeEvent)"
}
