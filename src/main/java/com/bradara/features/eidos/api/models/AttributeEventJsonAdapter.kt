/*
 * Converts AttributeEvent to and from JSON with two optional keys: type, read by Moshi's adapter
 * for the EventType class, and subTypes, a list of strings that may hold nulls. Unlike the
 * required-field adapters, fromJson never throws for an absent or null key and just leaves that
 * field null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AttributeEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeEvent>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "type",
        "subTypes"
    )
    /**
     * The adapter type is nullable, so a JSON null for type passes through as null rather than
     * being rejected.
     */
    private val eventTypeAdapter: JsonAdapter<AttributeEvent.EventType?> = moshi.adapter<AttributeEvent.EventType?>(
        AttributeEvent.EventType::class.java,
        emptySet(),
        "type"
    )
    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns a list adapter for
     * string elements rather than one for a raw List.
     */
    private val subTypesAdapter: JsonAdapter<List<String?>?> = moshi.adapter<List<String?>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "subTypes"
    )

    override fun fromJson(reader: JsonReader): AttributeEvent {
        reader.beginObject()
        var type: AttributeEvent.EventType? = null
        var subTypes: List<String?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check, so an absent key and an explicit null both end as a null
                // field.
                0 -> type = eventTypeAdapter.fromJson(reader)
                1 -> subTypes = subTypesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AttributeEvent(
            type = type,
            subTypes = subTypes
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Both names are always given to the writer; whether a null value then appears in the
        // output depends on the writer's serializeNulls setting.
        eventTypeAdapter.toJson(writer, value_.type)
        writer.name("subTypes")
        subTypesAdapter.toJson(writer, value_.subTypes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttributeEvent)"
}
