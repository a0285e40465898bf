/*
 * Converts RSDividers<T> to and from a JSON object with the keys "enabled" and "dividerItems". The
 * item adapter is picked from the single type argument that Moshi supplies for T. Reading
 * dispatches each key to a delegate adapter and skips unknown keys, then builds the result once
 * the object closes.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class RSDividersJsonAdapter<T : RSDividerItem>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<RSDividers<T>>() {

    init {
        // Only types[0] is used below, so any other count of type arguments fails here with
        // IllegalArgumentException when the adapter is built.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabled",
            "dividerItems"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "enabled"
    )

    /**
     * The adapter is built for List<types[0]>, so items are parsed with the adapter of the
     * concrete T, not of RSDividerItem.
     */
    private val listOfTRSDividerItemAdapter: JsonAdapter<List<T>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "dividerItems"
    )

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(").append("RSDividers").append(')') }

    override fun fromJson(reader: JsonReader): RSDividers<T> {
        var enabled: Boolean? = null
        var dividerItems: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options (0 "enabled", 1 "dividerItems") or -1 for an
            // unknown key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "enabled",
                        "enabled",
                        reader
                    )

                1 -> dividerItems = listOfTRSDividerItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dividerItems",
                        "dividerItems",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject: a missing key throws missingProperty, while an
        // explicit JSON null was already rejected in the loop.
        return RSDividers(
            enabled = enabled
                ?: throw Util.missingProperty(
                    "enabled",
                    "enabled",
                    reader
                ),
            dividerItems = dividerItems
                ?: throw Util.missingProperty(
                    "dividerItems",
                    "dividerItems",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: RSDividers<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("dividerItems")
        listOfTRSDividerItemAdapter.toJson(writer, value.dividerItems)
        writer.endObject()
    }
}
