/*
 * Reads and writes SpectatorDataAttributes as a JSON object with five named members. Each member
 * delegates to an adapter obtained from Moshi. A single string adapter serves both sponsor and
 * language. fromJson collects values into local nullables while scanning members in any order, and
 * only builds the data class after endObject, enforcing that event is present and non-null. toJson
 * writes every member in a fixed order.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.FootballEntity

class SpectatorDataAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpectatorDataAttributes>() {

    /**
     * selectName returns the position in this list, so index 0 is "event" and index 4 is
     * "location"; reordering these names without updating the when branches would route values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event",
        "sponsor",
        "language",
        "footballEntities",
        "location"
    )

    private val eventAdapter: JsonAdapter<SpectatorAttributeEvent> = moshi.adapter(
        SpectatorAttributeEvent::class.java,
        emptySet<Annotation>(),
        "event"
    )

    /**
     * The same adapter is reused for sponsor and language because both are nullable strings; a
     * JSON null simply yields null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "sponsor"
    )

    private val footballEntitiesAdapter: JsonAdapter<List<FootballEntity>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            FootballEntity::class.java
        ),
        emptySet<Annotation>(),
        "footballEntities"
    )

    private val locationAdapter: JsonAdapter<SpectatorAttributeLocation?> = moshi.adapter(
        SpectatorAttributeLocation::class.java,
        emptySet<Annotation>(),
        "location"
    )

    override fun fromJson(reader: JsonReader): SpectatorDataAttributes {
        var event: SpectatorAttributeEvent? = null
        var sponsor: String? = null
        var language: String? = null
        var footballEntities: List<FootballEntity>? = null
        var location: SpectatorAttributeLocation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // event is the only required member; a JSON null here throws immediately instead
                // of waiting for the final check.
                0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "event",
                    "event",
                    reader
                )
                // Optional members accept JSON null and keep null without error; if a name
                // repeats, the later value overwrites the earlier one.
                1 -> sponsor = stringAdapter.fromJson(reader)
                2 -> language = stringAdapter.fromJson(reader)
                3 -> footballEntities = footballEntitiesAdapter.fromJson(reader)
                4 -> location = locationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "event" never appeared, missingProperty throws; for example {"sponsor":"x"} fails
        // here even though sponsor was read.
        return SpectatorDataAttributes(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            sponsor = sponsor,
            language = language,
            footballEntities = footballEntities,
            location = location
        )
    }

    override fun toJson(writer: JsonWriter, value: SpectatorDataAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even for null values; whether a null member actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.name("sponsor")
        stringAdapter.toJson(writer, value.sponsor)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("footballEntities")
        footballEntitiesAdapter.toJson(writer, value.footballEntities)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SpectatorDataAttributes)"
}
