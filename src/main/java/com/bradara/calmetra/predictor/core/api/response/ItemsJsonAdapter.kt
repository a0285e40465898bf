/*
 * Handles Items<T> as a JSON object with one optional "items" array. It builds an adapter for
 * List<T> from the single type argument it receives. An absent or null "items" gives Items(null),
 * and unknown keys are skipped.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

class ItemsJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) :
    JsonAdapter<Items<T>>() {
    /**
     * Assigned in the init block below, so the list adapter is created once per adapter instance
     * rather than on every call.
     */
    private val options: JsonReader.Options
    private val itemsAdapter: JsonAdapter<List<T>>

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Items)") }

    override fun fromJson(jsonReader: JsonReader): Items<T> {
        var items: List<T>? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> items = itemsAdapter.fromJson(jsonReader)
            }
        }
        jsonReader.endObject()
        return Items(items)
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        items: Items<T>?,
    ) {
        if (items == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("items")
        itemsAdapter.toJson(jsonWriter, items.items)
        jsonWriter.endObject()
    }

    init {
        // Any count other than one, such as zero for a raw Items, is rejected before options or
        // the list adapter are built.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        options = JsonReader.Options.of("items")
        // Wraps T in List: for example, types = [String] yields an adapter for List<String> that
        // parses ["a","b"].
        val type = Types.newParameterizedType(List::class.java, types[0])
        itemsAdapter = moshi.adapter(type, emptySet(), "items")
    }
}
