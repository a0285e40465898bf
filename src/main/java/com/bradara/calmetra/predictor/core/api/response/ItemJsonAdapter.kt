/*
 * Reads and writes Item<T> as a JSON object with one "item" key. The value is handed to an adapter
 * that Moshi resolves for the concrete T passed in types. The value is optional: a missing key and
 * an explicit null both produce Item(null).
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

class ItemJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) :
    JsonAdapter<Item<T>>() {
    /**
     * Both fields are assigned only in the init block at the end of the class, which runs during
     * construction before any method can be called.
     */
    private val options: JsonReader.Options
    private val itemAdapter: JsonAdapter<T>

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Item)") }

    override fun fromJson(jsonReader: JsonReader): Item<T> {
        var `item`: T? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> `item` = itemAdapter.fromJson(jsonReader)
            }
        }
        jsonReader.endObject()
        return Item(`item`)
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        item: Item<T>?,
    ) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("item")
        itemAdapter.toJson(jsonWriter, item.item)
        jsonWriter.endObject()
    }

    init {
        // types must hold exactly one entry, the actual argument for T. A raw or wrongly
        // parameterized request fails here with IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        options = JsonReader.Options.of("item")
        itemAdapter = moshi.adapter(types[0], emptySet(), "item")
    }
}
